/*
 * Shared base for activities: each one keeps the screen on, registers itself with App as the
 * current activity on create, start and restart, and gets a Mixpanel instance that is flushed on
 * destroy. It implements the BaseNewView callbacks, so presenters can show or hide one blocking
 * progress dialog and report network, server and job-transition errors as long toasts. The
 * progress dialog and the mock-location alert are each held in a field, so repeated calls do not
 * stack dialogs.
 */
package br.com.brirovio.view.ui.base

import android.app.ProgressDialog
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import br.com.brirovio.App
import br.com.brirovio.R
import br.com.brirovio.util.TextUtil
import br.com.brirovio.util.getString as appString
import com.mixpanel.android.mpmetrics.MixpanelAPI

abstract class BaseActivity : AppCompatActivity(), BaseNewView {

    private var progressDialog: ProgressDialog? = null

    var mixpanel: MixpanelAPI? = null

    private var alertDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the display awake while this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // This is repeated in onStart and onRestart, so App points at whichever activity came to
        // the foreground last.
        App.setCurrentActivity(this)

        mixpanel = MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN", false)
    }

    override fun onRestart() {
        super.onRestart()
        App.setCurrentActivity(this)
    }

    override fun onStart() {
        super.onStart()
        App.setCurrentActivity(this)
    }

    override fun showProgress() {
        // Uses an empty title with the localized processing message.
        showProgress("", appString(R.string.processing))
    }

    override fun showProgress(title: String?, message: String?) {
        if (isFinishing) {
            return
        }

        // isDestroyed exists only from API 17, so older devices rely on the isFinishing check
        // alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed) {
            return
        }

        // Skips creating a second dialog while one is on screen, which would otherwise replace the
        // field and lose track of the first.
        if (this.progressDialog != null && this.progressDialog!!.isShowing) {
            return
        }

        // The dialog is not cancelable, so only hideProgress removes it.
        this.progressDialog = ProgressDialog.show(this, title, message, false, false)
    }

    override fun hideProgress() {
        try {
            // Any throwable from dismiss is swallowed; in that case the null assignment is skipped
            // and the field keeps the old dialog.
            progressDialog?.dismiss()
            progressDialog = null
        } catch (ignored: Throwable) {
        }

    }

    override fun connectionError() {
        Toast.makeText(this.applicationContext,
                appString(R.string.error_internet),
                Toast.LENGTH_LONG
        ).show()
    }

    override fun errorSendTransition(jobType: String) {

        Log.d("####", "errorSendTransition - jobType=$jobType")

        Toast.makeText(this.applicationContext,
                appString(R.string.error_finishing) + TextUtil.jobTypeTranslate(jobType, this).lowercase(),
                Toast.LENGTH_LONG
        ).show()
    }

    fun showAlertUserMockLocation() {
        // The alert is built only once; later calls do nothing even after it closes, because the
        // field is never reset.
        if (alertDialog == null) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Ops!!!")
            builder.setMessage(appString(R.string.cant_use_fakegps))
            // Pressing OK closes the activity.
            builder.setPositiveButton("OK") { _, _ ->
                finish()
            }
            alertDialog = builder.create()
            alertDialog?.show()
        }
    }

    override fun genericApiError() {
        Toast.makeText(this.applicationContext,
                appString(R.string.error_server),
                Toast.LENGTH_LONG
        ).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        mixpanel!!.flush()
    }
}
