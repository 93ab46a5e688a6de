/*
 * Runs a two-step email change: the validated new address goes to presenter.changeEmail, and on
 * success the code input is revealed so the entered code can be sent through
 * presenter.putDriverEmail. Each request runs inside launchIO, and its view updates are wrapped in
 * ui blocks, with showProgress shown before the call and hidden after it. The email field is set
 * before the first request, and the code field comes from its response, so the code step only
 * appears after changeEmail returns data.
 */
package br.com.brirovio.view.ui.activity.driverinfo

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import br.com.brirovio.R
import br.com.brirovio.databinding.ActivityDriverChangeEmailBinding
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.model.service.ULog
import br.com.brirovio.util.getString
import br.com.brirovio.util.launchIO
import br.com.brirovio.util.string
import br.com.brirovio.util.ui
import br.com.brirovio.util.validation.Validator
import br.com.brirovio.util.validation.validate

class DriverChangeEmailActivity : AppCompatActivity() {

    private var presenter = DriverInfoPresenter()
    private var email = ""
    /**
     * Filled from the changeEmail response, but sendCodeRequest sends the typed code instead and
     * uses this field only in its error log.
     */
    var code = ""

    private val binding: ActivityDriverChangeEmailBinding by lazy {
        ActivityDriverChangeEmailBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        configureToolbar()
        configureListeners()
    }

    private fun configureToolbar() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.driver_info_email_title)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun configureListeners() {
        binding.activityDriverInfoBtnDataSave.setOnClickListener {
            val emailField = binding.activityDriverInfoEdtData

            // Clears any earlier error before validating again.
            emailField.error = ""

            // If validation fails, email keeps its old value and no request is sent.
            val isValidated = validate(emailField, Validator.Email)
            if (isValidated){
                email = emailField.getString()
                changeDataRequest()
            }
        }
    }

    private fun changeDataRequest() = launchIO {
        ui { showProgress(true) }

        val data = ApiCall {
            presenter.changeEmail(email)
        }

        ui {
            showProgress(false)

            // Data and error are checked separately, so if a result had both, the code input and
            // the error dialog would both appear.
            data.data?.let {
                code = it.code

                ULog.log("Code: $code")

                handleResponse()
            }

            data.error?.let {
                // An empty server message is replaced by the generic API error text.
                val mensagemErro = if (it.message.isEmpty()) getString(R.string.text_api_error) else it.message
                val title = getString(R.string.bip_alert_title)

                openDialog(this@DriverChangeEmailActivity, mensagemErro, title)
            }
        }
    }

    /**
     * The code argument is the text typed by the user, not the code field, and email is not sent
     * again here.
     */
    private fun sendCodeRequest(code: String) = launchIO {
        ui { showProgress(true) }


        val data = ApiCall {
            presenter.putDriverEmail(code)
        }

        ui {
            showProgress(false)

            data.data?.let {
                ULog.log("Code enviado com sucesso: $code")
                val message = getString(R.string.driver_changed_email_successful)
                val title = getString(R.string.bip_alert_title)

                // Passing true makes OK close the screen, which happens only after a successful
                // change.
                openDialog(this@DriverChangeEmailActivity, message, title, true)
            }

            data.error?.let {
                ULog.log("Code enviado com erro: $code , ${this@DriverChangeEmailActivity.code}")
                val title = getString(R.string.bip_alert_title)

                openDialog(this@DriverChangeEmailActivity, it.message, title)
            }
        }
    }

    internal fun handleResponse() {
        // Shows the address captured at the last validation that passed.
        binding.textCodeSent.text = string(R.string.driver_code_sent, "$email")
        binding.layoutInputCode.visibility = View.VISIBLE
    }

    fun showProgress(show: Boolean) {
        if (show) {
            binding.activityDriverInfoLlLoadingView.visibility = View.VISIBLE
        } else {
            binding.activityDriverInfoLlLoadingView.visibility = View.GONE
        }
    }

    fun onSendCode(view: View) {
        sendCodeRequest(binding.editCode.getString())
    }

    /**
     * The dialog cannot be dismissed by touching outside it. With isToFinish true its OK button
     * finishes the activity; otherwise OK only closes the dialog.
     */
    internal fun openDialog(context: Context, text: String, title: String, isToFinish: Boolean = false) {
        val alert = AlertDialog.Builder(context).create()

        alert.setMessage(text)
        alert.setCanceledOnTouchOutside(false)
        alert.setTitle(title)

        if (isToFinish){
            alert.setButton(AlertDialog.BUTTON_POSITIVE, "OK") { _, _ -> finish() }

        } else {
            alert.setButton(AlertDialog.BUTTON_POSITIVE, "OK") { _, _ -> }

        }
        alert.show()
    }
}
