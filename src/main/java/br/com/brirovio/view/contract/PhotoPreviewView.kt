/*
 * A photo preview contract covering progress display, callbacks for a save result, and navigation
 * to checkout.
 */
package br.com.brirovio.view.contract

interface PhotoPreviewView {
    fun showProgress()

    fun hideProgress()

    fun navigateToCheckout()

    fun saveError()

    fun saveSuccess()
}
