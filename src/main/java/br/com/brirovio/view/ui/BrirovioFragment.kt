/*
 * Base fragment whose subclasses override the menu id, progress texts, back handling and the chat
 * count hook. Its progress dialog is built with progressTitle and progressMessage and is dismissed
 * on pause and when the view is destroyed. launchIO runs blocks on the IO dispatcher inside the
 * fragment's lifecycleScope.
 */
package br.com.brirovio.view.ui

import android.app.ProgressDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BrirovioFragment : Fragment() {

    private var progressDialog: ProgressDialog? = null

    /**
     * Null while the fragment is not attached.
     */
    val lifecycleActivity get() = activity

    open val menuId: Int? = null

    open val progressTitle: String? = ""

    open val progressMessage: String? = ""

    /**
     * lifecycle
     */
    override fun onDestroyView() {
        super.onDestroyView()
        showProgress(false)
    }

    override fun onPause() {
        super.onPause()
        // Dismissing here keeps the dialog from staying over a screen that left the foreground.
        showProgress(false)
    }

    /**
     * events
     */
    open fun onBackPressed(): Boolean = false

    open fun onChangeChatNotification(count: Int) {}

    /**
     * progress dialog
     */
    fun showProgress(show: Boolean) {
        if (show && (progressDialog == null || !progressDialog!!.isShowing)) {
            if (progressDialog == null)
                // requireContext throws if the fragment is not attached when a dialog is
                // requested.
                progressDialog = ProgressDialog.show(requireContext(), progressTitle, progressMessage, false, false)
            progressDialog?.show()
        } else {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    fun launchIO(block: suspend CoroutineScope.() -> Unit) {
        // Runs on an IO thread and is cancelled with the fragment's lifecycle, not its view's, so
        // UI work inside must switch back to the main thread.
        lifecycleScope.launch(Dispatchers.IO, block = block)
    }
}
