/*
 * Lets a dialog ask its host to open the settings screen.
 */
package br.com.brirovio.util

interface DialogCallBack {
    fun navigateToSettings()
}
