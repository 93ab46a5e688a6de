/*
 * Collects the phone confirmation code during sign-up, submits it through the activity-scoped view
 * model and moves to the email input screen when it is accepted. The hint shows the phone number
 * held in the view model, and both buttons start background work with launchIO, which hands its UI
 * updates back through ui. A failed request, or a response marked unsuccessful, shows a dialog and
 * keeps the user on this screen.
 */
package br.com.brirovio.view.ui.fragment.signup.initial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import br.com.brirovio.R
import br.com.brirovio.databinding.FragmentSignUpInitialPhoneConfirmBinding
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.util.getString
import br.com.brirovio.util.neutralDialog
import br.com.brirovio.util.string
import br.com.brirovio.util.ui
import br.com.brirovio.util.validation.Validator
import br.com.brirovio.util.validation.validate
import br.com.brirovio.view.ui.fragment.signup.BaseSignUpFragment

class SignUpInitalPhoneConfirmFragment: BaseSignUpFragment() {

    lateinit var binding: FragmentSignUpInitialPhoneConfirmBinding

    /**
     * The view model is shared with the activity, so the phone number entered on earlier sign-up
     * screens is available here.
     */
    val viewModel: SignUpInitialViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): NestedScrollView {
        binding = FragmentSignUpInitialPhoneConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // orEmpty lets the hint still be formatted when no phone number has been set yet.
        binding.signUpPhoneConfirmInput.hint = string(
            R.string.driver_register_sent_code_label,
            viewModel.driverCreate.first.phone.orEmpty()
        )

        binding.signUpPhoneConfirmResend.setOnClickListener { resendCode() }
        binding.signUpPhoneConfirmNext.setOnClickListener { validateFields() }

        binding.signUpPhoneConfirmInput.requestFocus()
    }

    private fun resendCode() {
        launchIO {
            viewModel.resendPhoneCode()
        }
    }

    private fun validateFields() {
        with(binding) {
            // Only a non-empty code is sent; a blank input stops here without any request.
            if (signUpPhoneConfirmInput.validate(Validator.NotEmpty)) {
                val code = signUpPhoneConfirmInput.getString()
                sendConfirmationCode(code)
            }
        }
    }

    private fun sendConfirmationCode(code: String) {
        launchIO {
            ui { showProgress(true) }

            val result = ApiCall.apiCall { viewModel.sendPhoneConfirmation(code) }

            // A transport error message takes priority. Otherwise, a response with success false
            // supplies its own message.
            val error = result.error?.message
                ?: result.data?.takeIf { !it.success }?.message

            ui {
                showProgress(false)

                // A null or blank message counts as success. For example, a response with success
                // true and message "ok" leaves error null, so the app navigates.
                if (error.isNullOrBlank()) {
                    findNavController().navigate(R.id.navSignUpEmailInput)
                } else {
                    context?.neutralDialog(text = error)
                }
            }
        }
    }

}
