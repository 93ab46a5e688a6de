/*
 * Changes a driver's phone number in two steps. The user enters a masked phone number, which is
 * validated, reduced with digits() and sent through DriverInfoPresenter.changePhone. The returned
 * code is stored, and the code-entry layout is shown. A code typed by the user is then sent with
 * putDriverPhone. Both requests run under launchIO and switch to ui for progress and result
 * handling, turning exceptions into ApiCall errors. A final success opens a dialog that clears the
 * task and starts SignInActivity.
 */
package br.com.brirovio.view.ui.activity.driverinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import br.com.brirovio.R
import br.com.brirovio.databinding.ActivityDriverChangePhoneBinding
import br.com.brirovio.model.entity.api.BaseResponse
import br.com.brirovio.model.entity.api.forgotpassword.ChangeDriverDataResponse
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.model.service.ULog
import br.com.brirovio.util.digits
import br.com.brirovio.util.getString
import br.com.brirovio.util.launchIO
import br.com.brirovio.util.setMask
import br.com.brirovio.util.string
import br.com.brirovio.util.ui
import br.com.brirovio.util.validation.Validator
import br.com.brirovio.util.validation.validate
import br.com.brirovio.view.ui.activity.signin.SignInActivity
import com.google.gson.Gson
import kotlinx.coroutines.Job
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class DriverChangePhoneActivity : AppCompatActivity() {

    private val binding: ActivityDriverChangePhoneBinding by lazy {
        ActivityDriverChangePhoneBinding.inflate(layoutInflater)
    }
    private var presenter = DriverInfoPresenter()
    /**
     * Holds the value digits() returns for the masked input. It is set before changeDataRequest
     * runs and reused by handleResponse in the confirmation text.
     */
    private var phone: String = ""
    /**
     * Filled from the changePhone response. sendCodeRequest is given the text of editCode rather
     * than this field.
     */
    var code: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        configureToolbar()
        configureListeners()
    }

    private fun configureToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.driver_info_phone_title)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun configureListeners() {
        binding.activityDriverInfoBtnDataSave.setOnClickListener {
            val phoneNumber = binding.activityDriverInfoEdtData
            // Clears any earlier error on the field before validate runs again.
            phoneNumber.error = ""
            if (phoneNumber.validate(Validator.Phone)) {
                phone = phoneNumber.getString().digits()
                changeDataRequest()
            }
        }
        // Masks input as a two-digit area code in parentheses, then five digits, a hyphen and four
        // digits.
        binding.activityDriverInfoEdtData.setMask("([00]) [00000]-[0000]")
    }

    private fun changeDataRequest(): Job = launchIO {
        ui { showProgress(true) }
        // The try is an expression, so result is an ApiCall holding either data from the presenter
        // or an error built in the catch.
        val result = try {
            ApiCall<ChangeDriverDataResponse>(
                data = presenter.changePhone(phone)
            )
        } catch (ex: Exception) {
            ApiCall<ChangeDriverDataResponse>(error = when (ex) {
                is SocketTimeoutException, is UnknownHostException -> ApiCall.Error.Network(ex)

                is HttpException -> {
                    // The error body may be absent, leaving json null and skipping the parse.
                    val json = ex.response()?.errorBody()?.string()
                    var resp: BaseResponse<*>? = null
                    if (json != null) {
                        try {
                            // A body that is not valid BaseResponse JSON is ignored, so resp stays
                            // null.
                            resp = Gson().fromJson(json, BaseResponse::class.java)
                        } catch (ignored: Exception) {
                        }
                    }
                    // Uses the server's message when parsing gave one, otherwise the HTTP status
                    // message.
                    ApiCall.Error.Http(ex.code(), resp?.message ?: ex.message())
                }
                else -> ApiCall.Error.Unknown(ex)
            })
        }
        ui {
            showProgress(false)
            // Success saves the code and reveals the input for it. The error branch below handles
            // the other outcome.
            result.data?.let {
                code = it.code
                ULog.log("Code recebido")
                handleResponse()
            }
            result.error?.let {
                val message =
                    if (it.message.isEmpty()) getString(R.string.text_api_error) else it.message
                openDialog(
                    context = this@DriverChangePhoneActivity,
                    text = message,
                    title = getString(R.string.bip_alert_title)
                )
            }
        }
    }

    /**
     * The parameter shadows the code field, so the value sent is what the caller passes.
     */
    private fun sendCodeRequest(code: String): Job = launchIO {
        ui { showProgress(true) }
        val result = try {
            ApiCall<ResponseBody>(data = presenter.putDriverPhone(code))
        } catch (ex: Exception) {
            ApiCall<ResponseBody>(error = when (ex) {
                is SocketTimeoutException, is UnknownHostException -> ApiCall.Error.Network(ex)

                is HttpException -> {
                    val json = ex.response()?.errorBody()?.string()
                    var resp: BaseResponse<*>? = null
                    if (json != null) {
                        try {
                            resp = Gson().fromJson(json, BaseResponse::class.java)
                        } catch (ignored: Exception) {
                        }
                    }
                    ApiCall.Error.Http(ex.code(), resp?.message ?: ex.message())
                }
                else -> ApiCall.Error.Unknown(ex)
            })
        }
        ui {
            showProgress(false)
            result.data?.let {
                ULog.log("Code enviado com sucesso")
                // isToFinish makes this dialog's button end the flow and return to sign-in.
                openDialog(
                    context = this@DriverChangePhoneActivity,
                    text = getString(R.string.driver_changed_phone_successful),
                    title = getString(R.string.bip_alert_title),
                    isToFinish = true
                )
            }

            result.error?.let {
                ULog.log("Code enviado com erro")
                // Shows it.message as is, with no fallback for an empty message.
                openDialog(
                    context = this@DriverChangePhoneActivity,
                    text = it.message,
                    title = getString(R.string.bip_alert_title)
                )
            }
        }
    }

    fun handleResponse() {
        binding.textCodeSent.setText(string(R.string.driver_code_sent, phone))
        binding.layoutInputCode.visibility = View.VISIBLE
    }

    /**
     * GONE hides the loading view and also removes it from layout.
     */
    fun showProgress(show: Boolean) {
        if (show) {
            binding.activityDriverInfoLlLoadingView.visibility = View.VISIBLE
        } else {
            binding.activityDriverInfoLlLoadingView.visibility = View.GONE
        }
    }

    /**
     * Takes a View, the signature Android uses for android:onClick handlers declared in layouts.
     */
    fun onSendCode(view: View) {
        sendCodeRequest(binding.editCode.getString())
    }

    /**
     * Builds a dialog that cannot be dismissed by back or outside touch, so only the OK button
     * closes it.
     */
    fun openDialog(context: Context, text: String, title: String, isToFinish: Boolean = false) {
        val dialog = AlertDialog.Builder(context).create()
        dialog.setMessage(text)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setTitle(title)
        if (isToFinish) {
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK") { _, _ ->
                finishAffinity()
                startActivity(Intent(this, SignInActivity::class.java))
            }
        } else {
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK") { _, _ -> }
        }
        dialog.show()
    }
}
