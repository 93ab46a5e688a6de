/*
 * A signature contract with exactly the same five methods as PhotoPreviewView: progress, save
 * results and checkout.
 */
package br.com.brirovio.view.contract

interface SignatureView {
    fun showProgress()

    fun hideProgress()

    fun navigateToCheckout()

    fun saveError()

    fun saveSuccess()
}
