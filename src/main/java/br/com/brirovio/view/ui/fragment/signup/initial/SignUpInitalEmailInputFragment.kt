/*
 * Collects the email for the first sign-up step, prefilled from a view model scoped to the
 * activity, so other sign-up screens can share the same data. Tapping next validates the field as
 * an email. Only a valid address is sent to request a code. The screen then moves to email
 * confirmation, or shows a dialog with the error or server message.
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
import br.com.brirovio.databinding.FragmentSignUpInitialEmailInputBinding
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.util.getString
import br.com.brirovio.util.neutralDialog
import br.com.brirovio.util.setText
import br.com.brirovio.util.ui
import br.com.brirovio.util.validation.Validator
import br.com.brirovio.util.validation.validate
import br.com.brirovio.view.ui.fragment.signup.BaseSignUpFragment

class SignUpInitalEmailInputFragment : BaseSignUpFragment() {

    lateinit var binding: FragmentSignUpInitialEmailInputBinding
    /**
     * Scoped to the activity rather than this fragment, so driverCreate and the email request are
     * shared with the other sign-up fragments.
     */
    val viewModel: SignUpInitialViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): NestedScrollView {
        binding = FragmentSignUpInitialEmailInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadInitialData()

        binding.run {

            signUpEmailNext.setOnClickListener {
                validateFields()
            }
        }
    }

    private fun loadInitialData() {
        // A null email in the shared sign-up data becomes an empty field instead of failing.
        binding.signUpEmailInput.setText(viewModel.driverCreate.first.email.orEmpty())
    }

    private fun validateFields() {
        binding.run {
            val validator = signUpEmailInput.validate(Validator.Email)

            // An invalid address stops here, and no request is made.
            if (validator) {
                sendEmail(signUpEmailInput.getString())
            }
        }
    }

    private fun sendEmail(email: String) {
        launchIO {
            // Progress is shown before the call and hidden in the ui block below, on both
            // outcomes.
            ui { showProgress(true) }

            val response = ApiCall { viewModel.sendEmailCode(email) }

            // Error message, or the server's message when the request was not successful
            val message =
                response.error?.message ?: response.data.takeIf { data -> data?.success != true }?.message

            ui {
                showProgress(false)

                // With no message to show, the flow continues to the email confirmation screen.
                if (message.isNullOrBlank()) {
                    findNavController().navigate(R.id.navSignUpEmailConfirm)
                } else {
                    context?.neutralDialog(message)
                }
            }
        }
    }
}
