/*
 * Callback contract that receives a single string value after text changes.
 */
package br.com.brirovio.util

interface ITextChanged {
    fun afterTextChanged(extractedValue: String)
}
