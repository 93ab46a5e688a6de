/*
 * Fragment counterpart of BaseActivity that implements BaseView. It registers its host activity
 * with App on create, start and resume, creates a Mixpanel instance that is flushed on destroy,
 * and manages one progress dialog shown on the host activity. showProgress creates a dialog only
 * while the field is null, and hideProgress always clears the field, so each show should be paired
 * with a hide.
 */
package br.com.brirovio.view.ui.base

import android.app.ProgressDialog
import android.os.Bundle
import androidx.fragment.app.Fragment
import br.com.brirovio.App
import br.com.brirovio.R
import br.com.brirovio.util.getString as appString
import com.mixpanel.android.mpmetrics.MixpanelAPI

abstract class BaseFragment : Fragment(), BaseView {

    private var progressDialog: ProgressDialog? = null

    var mixpanel: MixpanelAPI? = null

    val MIXPANEL_TOKEN = "YOUR_MIXPANEL_TOKEN"

    /**
     * Null when the fragment is not attached; in that case showProgress creates nothing.
     */
    val lifecycleActivity get() = activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.setCurrentActivity(lifecycleActivity)
        mixpanel = MixpanelAPI.getInstance(context, MIXPANEL_TOKEN, false)
    }

    override fun onResume() {
        super.onResume()
        App.setCurrentActivity(lifecycleActivity)
    }

    override fun onStart() {
        super.onStart()
        App.setCurrentActivity(lifecycleActivity)
    }

    override fun onDestroy() {
        super.onDestroy()
        mixpanel!!.flush()
    }

    override fun showProgress() {
        showProgress(appString(R.string.update), appString(R.string.processing))
    }

    override fun showProgress(title: String, message: String) {
        if (this.progressDialog == null) {
            lifecycleActivity?.let {

                try {
                    // Failures from show are swallowed and leave the field null, so a later call
                    // tries again.
                    this.progressDialog = ProgressDialog.show(it, title, message, false, false)
                } catch (ignored: Throwable) {

                }
            }
        }
    }

    override fun hideProgress() {
        if (this.progressDialog != null && this.progressDialog!!.isShowing) {
            try {
                this.progressDialog?.dismiss()
            } catch (ignored: Throwable) {

            }

        }

        this.progressDialog = null
    }
}
