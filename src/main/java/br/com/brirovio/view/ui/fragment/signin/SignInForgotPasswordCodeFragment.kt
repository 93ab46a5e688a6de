/*
 * Second step of password recovery: the entered code and the phone from the nav arguments are sent
 * through the view model, a returned token navigates to the new-password step with that token as
 * argument, and an error is shown as a long toast.
 */
package br.com.brirovio.view.ui.fragment.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import br.com.brirovio.R
import br.com.brirovio.databinding.FragmentSignInForgotPasswordCodeInputBinding
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.util.getString
import br.com.brirovio.util.longToast
import br.com.brirovio.util.ui
import br.com.brirovio.util.validation.Validator
import br.com.brirovio.util.validation.validate
import br.com.brirovio.view.ui.BrirovioFragment

/**
 * Second forgot-password step: the code sent by SMS to the phone (nav argument "phone") is
 * exchanged for the token that authorises the new password.
 */
class SignInForgotPasswordCodeFragment : BrirovioFragment() {

    private val viewModel: SignInViewModel by activityViewModels()

    lateinit var binding: FragmentSignInForgotPasswordCodeInputBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        // Not attached to the container here; the fragment manager adds the returned root.
        binding = FragmentSignInForgotPasswordCodeInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.signInForgotPasswordCodeContinue.setOnClickListener {
            // Empty input is stopped by the NotEmpty validator before any request.
            if (binding.signInForgotPasswordCodeInput.validate(Validator.NotEmpty)) {
                sendCode(binding.signInForgotPasswordCodeInput.getString())
            }
        }
    }

    private fun sendCode(code: String) {
        // A missing phone argument is sent as an empty string.
        val phone = requireArguments().getString("phone") ?: ""
        launchIO {
            ui { showProgress(true) }
            val call = ApiCall { viewModel.sendCodeConfirmation(code, phone) }
            // The progress is hidden before the result is read, so it ends on success and on error
            // alike.
            ui {
                showProgress(false)
                call.data?.let {
                    findNavController().navigate(
                        R.id.gotoForgotPasswordNewPassword,
                        bundleOf("token" to it.token)
                    )
                }
                // Checked separately from data, so each part present in the result is handled.
                call.error?.let { context.longToast(it.message) }
            }
        }
    }
}
