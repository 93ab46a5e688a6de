/*
 * Pairs a receipt image, held as a string, with a list of job ids.
 */
package br.com.brirovio.view.ui.receipt

data class ReceiptImageFile(val image: String, val jobs: List<Long>)
