/*
 * Holds the password step of the initial sign-up. The next button runs validateFields, which
 * checks the password rule and that the confirmation matches. It then stores the password on the
 * activity-scoped SignUpInitialViewModel and calls createDriver. createDriver shows progress
 * around the request, turns the response into an optional message, and either navigates on or
 * shows that message in a dialog.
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
import br.com.brirovio.databinding.FragmentSignUpInitialPasswordBinding
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.util.getString
import br.com.brirovio.util.neutralDialog
import br.com.brirovio.util.ui
import br.com.brirovio.util.validation.Validator
import br.com.brirovio.util.validation.validate
import br.com.brirovio.view.ui.fragment.signup.BaseSignUpFragment

/**
 * Last initial step: the password is saved in the draft and the driver account is created with it.
 */
class SignUpInitialPasswordFragment : BaseSignUpFragment() {

    /**
     * Scoped to the activity, so the password lands in the same view model the earlier initial
     * steps used.
     */
    val viewModel: SignUpInitialViewModel by activityViewModels()
    lateinit var binding: FragmentSignUpInitialPasswordBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): NestedScrollView {
        binding = FragmentSignUpInitialPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.signUpPasswordNext.setOnClickListener { validateFields() }
    }

    private fun validateFields() {
        with(binding) {
            signUpPasswordConfirm.error = null
            if (signUpPasswordInput.validate(Validator.Password)) {
                if (signUpPasswordInput.getString() != signUpPasswordConfirm.getString()) {
                    signUpPasswordConfirm.error = getString(R.string.driver_register_password_not_matched_msg)
                } else {
                    // The order matters here: createDriver takes no password argument, so the
                    // password has to be stored on the view model before the call.
                    viewModel.savePassword(signUpPasswordInput.getString())
                    createDriver()
                }
            }
        }
    }

    private fun createDriver() {
        launchIO {
            ui { showProgress(true) }

            val response = ApiCall { viewModel.createDriver() }
            // The request error's message comes first. Otherwise the data's message is used only
            // when success is not true. For example, success = true makes takeIf return null, so
            // the message is null and the step moves on. Success = false with message "m" gives
            // "m".
            val message =
                response.error?.message ?: response.data.takeIf { data -> data?.success != true }?.message

            ui {
                showProgress(false)
                // A blank server message counts the same as no message and lets the flow continue.
                if (message.isNullOrBlank()) {
                    findNavController().navigate(R.id.navSignUpRecommendation)
                } else {
                    context?.neutralDialog(message)
                }
            }
        }
    }
}
