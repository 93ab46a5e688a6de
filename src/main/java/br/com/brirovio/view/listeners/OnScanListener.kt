/*
 * A callback for a scanned code; the value is nullable, so handlers must check it.
 */
package br.com.brirovio.view.listeners

interface OnScanListener {
    fun onCodeScanned(qrCode: String?)
}
