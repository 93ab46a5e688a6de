/*
 * Collects a driver's name, CPF and phone as the first sign-up step, prefilling the inputs from
 * the pending driver record in the activity-scoped view model. Pressing next checks the three
 * fields in order and stores the name and CPF digits in the view model. It then requests a phone
 * code in the background and opens the phone confirmation screen only when no error message
 * results.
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
import br.com.brirovio.databinding.FragmentSignUpInitialNameBinding
import br.com.brirovio.model.entity.api.BaseResponse
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.util.digits
import br.com.brirovio.util.getString
import br.com.brirovio.util.neutralDialog
import br.com.brirovio.util.setMask
import br.com.brirovio.util.setText
import br.com.brirovio.util.ui
import br.com.brirovio.util.validation.Validator
import br.com.brirovio.util.validation.validate
import br.com.brirovio.view.ui.fragment.signup.BaseSignUpFragment

/**
 * Name, CPF and phone view fragment
 */

class SignUpInitialNameFragment : BaseSignUpFragment() {

    /**
     * Scoped to the activity, so values saved here stay available to the other sign-up fragments
     * sharing it.
     */
    val viewModel: SignUpInitialViewModel by activityViewModels()
    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    lateinit var binding: FragmentSignUpInitialNameBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): NestedScrollView {
        binding = FragmentSignUpInitialNameBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadInitialData()

        binding.signUpPhoneInput.setMask("([00]) [00000]-[0000]")
        binding.signUpCpfInput.setMask("[000].[000].[000]-[00]")

        binding.signUpNameNext.setOnClickListener { validateFields() }
    }

    private fun loadInitialData() {
        binding.signUpNameInput.setText(viewModel.driverCreate.first.name.orEmpty())
        // The stored CPF is reduced to digits before it is placed in the masked input.
        binding.signUpCpfInput.setText(viewModel.driverCreate.first.cpf?.digits().orEmpty())
        binding.signUpPhoneInput.setText(viewModel.driverCreate.first.phone.orEmpty())
    }

    private fun validateFields() {
        // Nested checks stop at the first invalid field, so later fields stay unchecked and
        // nothing is saved or sent.
        if (binding.signUpNameInput.validate(Validator.Name)) {
            if (binding.signUpCpfInput.validate(Validator.CPF)) {
                if (binding.signUpPhoneInput.validate(Validator.Phone)) {

                    val name = binding.signUpNameInput.getString()
                    val cpf = binding.signUpCpfInput.getString().digits()
                    viewModel.saveName(name)
                    viewModel.saveCpf(cpf)

                    // The phone is sent as typed, unlike the CPF, and is not saved to the view
                    // model here.
                    val phone = binding.signUpPhoneInput.getString()
                    sendPhoneCode(phone)
                }
            }
        }
    }

    /**
     * Send phone code
     * @param phone phone number as string
     */
    private fun sendPhoneCode(phone: String) {
        launchIO {
            // Progress is toggled on the UI thread while the request itself runs on the IO
            // dispatcher.
            ui { showProgress(true) }

            val result = ApiCall { viewModel.sendPhoneCode(phone) }

            // An unsuccessful response without a call error still carries its message
            val errorMessage: String? = result.error?.message ?: run {
                // A successful response yields no message; otherwise the message is taken from the
                // response.
                val response = result.data as BaseResponse<*>?
                if (response?.success == true) {
                    null
                } else response?.message
            }

            ui {
                showProgress(false)
                // Navigation happens only when the resolved message is null or blank.
                if (errorMessage.isNullOrBlank()) {
                    findNavController()
                        .navigate(R.id.navSignUpPhoneConfirm)
                } else  {
                    // The dialog is skipped if the fragment no longer has a context when the call
                    // returns.
                    context?.run { neutralDialog(errorMessage) }
                }
            }
        }
    }
}
