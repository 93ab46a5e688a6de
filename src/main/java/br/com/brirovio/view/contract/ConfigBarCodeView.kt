/*
 * A barcode settings screen fills a spinner and a list with format names and can disable a single
 * format.
 */
package br.com.brirovio.view.contract

interface ConfigBarCodeView {

    fun loadSpinner(barCodes: List<String>)

    fun loadList(barCodes: List<String>)

    fun disableBarCode(barCodeFormat: String)
}
