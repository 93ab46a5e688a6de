/*
 * Callback through which the presenter returns the saved signature file's Uri.
 */
package br.com.brirovio.view.ui.signature

import android.net.Uri

interface SignatureView {

    fun goToBackView(fileUri: Uri)

}
