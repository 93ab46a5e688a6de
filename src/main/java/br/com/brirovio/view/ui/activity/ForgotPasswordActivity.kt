/*
 * Runs a three-step password reset: the user submits a phone number, then the code received for
 * it, then a new password, and each step is sent through ForgotPasswordPresenter. The presenter
 * answers through the ForgotPasswordView callbacks, which hide the current input layout and show
 * the next one. The phone and token fields carry state between steps. onSend must therefore run
 * before onSendCode, and onCodePosted must store the token before onSendPassword posts it. Going
 * back asks for confirmation before the screen closes.
 */
package br.com.brirovio.view.ui.activity

import android.content.DialogInterface
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import br.com.brirovio.R
import br.com.brirovio.databinding.ActivityForgotPasswordBinding
import br.com.brirovio.model.entity.api.forgotpassword.CodePost
import br.com.brirovio.model.entity.api.forgotpassword.CodePostResponse
import br.com.brirovio.model.entity.api.forgotpassword.PhonePost
import br.com.brirovio.model.entity.api.forgotpassword.PhonePostResponse
import br.com.brirovio.model.entity.api.forgotpassword.TokenPost
import br.com.brirovio.presenter.ForgotPasswordPresenter
import br.com.brirovio.util.digits
import br.com.brirovio.util.getString
import br.com.brirovio.util.showYesNoDialog
import br.com.brirovio.util.validation.Validator
import br.com.brirovio.util.validation.validate
import br.com.brirovio.view.contract.ForgotPasswordView
import com.google.android.material.snackbar.Snackbar

class ForgotPasswordActivity : AppCompatActivity(), ForgotPasswordView {

    private val binding by lazy { ActivityForgotPasswordBinding.inflate(layoutInflater) }
    /**
     * Created in onCreate with this activity as its view; the send methods call it through ?., so
     * they do nothing while it is null.
     */
    private var presenter: ForgotPasswordPresenter? = null

    var phone = ""
    var code = ""
    var token = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Formats the number as it is typed; onSend passes the text through digits() before
        // posting it.
        binding.editPhone.addTextChangedListener(PhoneNumberFormattingTextWatcher())

        presenter = ForgotPasswordPresenter(this)
    }

    /**
     * Has the View-parameter signature used by layout onClick handlers and leads into the
     * confirmation dialog below.
     */
    fun onBack(view: View) {
        onBackPressed()
    }

    /**
     * Does not call super, so back never closes the screen directly; finish runs only from the
     * dialog's listener.
     */
    override fun onBackPressed() {
        showYesNoDialog(this,
            R.string.bip_alert_title.getString(), getString(R.string.cancel_change_password),
            listener = DialogInterface.OnClickListener { _, _ ->
                finish()
            })
    }

    /**
     * Moves from the phone step to the code step, hiding the header and showing the action bar
     * text.
     */
    override fun onPhonePosted(response: PhonePostResponse) {
        binding.layoutInputCode.visibility = View.VISIBLE
        binding.textActionBar.visibility = View.VISIBLE
        binding.layoutInputPhone.visibility = View.GONE
        binding.layoutBrirovioHeader.root.visibility = View.GONE
    }

    override fun onCodePosted(response: CodePostResponse) {
        // Keeps the token for onSendPassword and then swaps the code layout for the password
        // layout.
        token = response.token
        binding.layoutInputPassword.visibility = View.VISIBLE
        binding.layoutInputCode.visibility = View.GONE
    }

    override fun onPasswordPosted() {
        Toast.makeText(
            this,
            R.string.password_reset_success.getString(),
            Toast.LENGTH_LONG
        ).show()
        finish()
    }

    override fun showError(message: String) {
        Snackbar.make(binding.layoutActivityForgot, message, Snackbar.LENGTH_LONG).show()
    }

    override fun hideProgress() {
        binding.progress.visibility = View.GONE
    }

    override fun showProgress() {
        binding.progress.visibility = View.VISIBLE
    }

    fun onSend(view: View) {
        // Kept in the field because onSendCode sends it again together with the code.
        phone = binding.editPhone.text.toString().digits()
        val bodyPhone = PhonePost(phone = phone)
        presenter?.postPhone(bodyPhone)
    }

    fun onSendCode(view: View) {
        code = binding.editCode.text.toString()
        val bodyCode = CodePost(code = code, phone = phone)
        presenter?.postCode(bodyCode)
    }

    fun onSendPassword(view: View) {
        // Clears errors left by an earlier attempt so that only the current result is shown.
        binding.activityDriverInfoEdtData.error = null
        binding.activityDriverInfoEdtPasswordConfirm.error = null
        val password = binding.activityDriverInfoEdtData.getString()
        val passwordConfirm = binding.activityDriverInfoEdtPasswordConfirm.getString()

        // A mismatch marks both fields and sends nothing; password validation does not run in that
        // case.
        if (password != passwordConfirm) {
            binding.activityDriverInfoEdtData.error =
                R.string.driver_register_password_not_matched_msg.getString()
            binding.activityDriverInfoEdtPasswordConfirm.error =
                R.string.driver_register_password_not_matched_msg.getString()
        } else if (binding.activityDriverInfoEdtData.validate(Validator.Password) && binding.activityDriverInfoEdtPasswordConfirm.validate(Validator.Password)) {
            // Posts the new password together with the token stored by onCodePosted.
            val bodyNewPassword = TokenPost(password = binding.activityDriverInfoEdtData.getString(), token = token)
            presenter?.postPassword(bodyNewPassword)
        }
    }

}
