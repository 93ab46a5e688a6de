/*
 * Holds the final step of password recovery, where the user enters the new password twice. The
 * continue button triggers validateFields. Only when the Password validator passes and both copies
 * match does changePassword send the password and token through the activity-scoped
 * SignInViewModel. changePassword wraps the request in a progress indicator, then reacts
 * separately to the call's data and its error.
 */
package br.com.brirovio.view.ui.fragment.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import br.com.brirovio.R
import br.com.brirovio.databinding.FragmentSignInForgotPasswordNewPasswordBinding
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.util.getString
import br.com.brirovio.util.longToast
import br.com.brirovio.util.ui
import br.com.brirovio.util.validation.Validator
import br.com.brirovio.util.validation.validate
import br.com.brirovio.view.ui.BrirovioFragment

/**
 * Last forgot-password step: the new password is sent with the token from the code step (nav
 * argument "token"), then the user goes back to the login screen.
 */
class SignInForgotPasswordNewPasswordFragment : BrirovioFragment() {

    /**
     * Scoped to the activity, so every fragment of that activity that asks for SignInViewModel
     * gets this same instance.
     */
    private val viewModel: SignInViewModel by activityViewModels()

    lateinit var binding: FragmentSignInForgotPasswordNewPasswordBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        binding = FragmentSignInForgotPasswordNewPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.signInForgotPasswordNewPasswordContinue.setOnClickListener { validateFields() }
    }

    private fun validateFields() {
        with(binding) {
            // The old mismatch message is cleared first, so it does not linger after the copies
            // match or after the password itself fails validation.
            signInForgotPasswordConfirm.error = null
            // The two copies are compared only after the password passes the Password validator; a
            // failing password stops here and no request is made.
            if (signInForgotPasswordInput.validate(Validator.Password)) {
                if (signInForgotPasswordInput.getString() != signInForgotPasswordConfirm.getString()) {
                    signInForgotPasswordConfirm.error = getString(R.string.driver_register_password_not_matched_msg)
                } else {
                    changePassword(signInForgotPasswordInput.getString())
                }
            }
        }
    }

    private fun changePassword(password: String) {
        // A missing "token" argument becomes an empty string instead of throwing, so the request
        // is still sent.
        val token = requireArguments().getString("token") ?: ""
        launchIO {
            ui { showProgress(true) }
            val call = ApiCall { viewModel.changePassword(password, token) }
            ui {
                showProgress(false)
                // Data and error are checked independently, so each one that is present gets its
                // own toast.
                call.data?.let {
                    context.longToast(getString(R.string.password_reset_success))
                    // With inclusive false, navSignInLogin stays on the stack and becomes current,
                    // and every screen above it is removed.
                    findNavController().popBackStack(R.id.navSignInLogin, false)
                }
                call.error?.let { context.longToast(it.message) }
            }
        }
    }
}
