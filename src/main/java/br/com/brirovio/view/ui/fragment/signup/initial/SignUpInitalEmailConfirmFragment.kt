/*
 * Second step of the initial sign-up, where the user types the code sent to the email held in the
 * activity-scoped view model or asks for it to be sent again. Next checks that the field is not
 * empty. It then sends the code on a background coroutine through ApiCall.safeRequest while
 * progress shows. A thrown error or an unsuccessful response yields a message for a dialog;
 * otherwise the password step opens.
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
import br.com.brirovio.databinding.FragmentSignUpInitialEmailConfirmBinding
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.util.getString
import br.com.brirovio.util.neutralDialog
import br.com.brirovio.util.string
import br.com.brirovio.util.ui
import br.com.brirovio.util.validation.Validator
import br.com.brirovio.util.validation.validate
import br.com.brirovio.view.ui.fragment.signup.BaseSignUpFragment

class SignUpInitalEmailConfirmFragment : BaseSignUpFragment() {

    lateinit var binding: FragmentSignUpInitialEmailConfirmBinding

    /**
     * Scoped to the activity, so the email entered in earlier steps is read from the same
     * instance.
     */
    val viewModel: SignUpInitialViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): NestedScrollView {

        binding = FragmentSignUpInitialEmailConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {

            signUpEmailConfirmInput.hint =
                string(R.string.driver_register_sent_code_label, viewModel.driverCreate.first.email.orEmpty())

            signUpEmailConfirmNext.setOnClickListener { validateFields() }

            signUpEmailConfirmResend.setOnClickListener { resendCode() }

            signUpEmailConfirmInput.requestFocus()
        }


    }

    private fun resendCode() {
        // Fire-and-forget: no progress, result or error is shown to the user.
        launchIO {
            viewModel.resendEmailCode()
        }
    }

    private fun validateFields() {
        with(binding) {
            // An empty field returns false and nothing is sent.
            when (signUpEmailConfirmInput.validate(Validator.NotEmpty)) {
                true -> {
                    sendConfirmationCode(signUpEmailConfirmInput.getString())
                }
                false -> {}
            }
        }
    }

    private fun sendConfirmationCode(code: String) {
        launchIO {

            // UI changes are wrapped in ui because this block runs on the IO coroutine.
            ui {
                showProgress(true)
            }

            val apiCall = ApiCall.safeRequest {
                viewModel.sendEmailConfirmation(code)
            }

            // A transport error takes precedence over the response, and a response with success
            // false supplies its own message.
            val errorMessage = when {
                apiCall.error != null -> apiCall.error.message
                apiCall.data?.success == false -> apiCall.data.message
                else -> null
            }

            ui {
                showProgress(false)

                when {
                    // Only a non-blank message shows the dialog; a null or blank one, including on
                    // success, leads to navSignUpPassword.
                    !errorMessage.isNullOrBlank() -> context?.neutralDialog(errorMessage)
                    else -> findNavController().navigate(R.id.navSignUpPassword)
                }
            }
        }
    }
}
