/*
 * Collects a company CNPJ during sign-up, has the backend check it, then stores it on the driver
 * record and moves to the status manager. The activity-scoped view model holds the shared state in
 * driverCreate.second.company_info, which prefills the field and receives the saved number. A
 * checkbox gates the Continue button. A click validates the field, reduces the text with digits()
 * and calls checkCompany. On success it saves the CNPJ, then editDriver sends it and navigates,
 * and on failure an error dialog is shown.
 */
package br.com.brirovio.view.ui.fragment.signup.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import br.com.brirovio.R
import br.com.brirovio.databinding.FragmentSignUpCompanyBinding
import br.com.brirovio.model.entity.api.User
import br.com.brirovio.model.service.ApiCall.Companion.apiCall
import br.com.brirovio.util.digits
import br.com.brirovio.util.getString
import br.com.brirovio.util.neutralDialog
import br.com.brirovio.util.setMask
import br.com.brirovio.util.ui
import br.com.brirovio.util.validation.Validator
import br.com.brirovio.util.validation.validate
import br.com.brirovio.view.ui.fragment.signup.BaseSignUpFragment
import java.util.Locale

class SignUpCompanyFragment : BaseSignUpFragment() {

    lateinit var binding: FragmentSignUpCompanyBinding
    /**
     * Scoped to the activity, so values entered in other sign-up fragments of the same activity
     * are visible here.
     */
    val viewModel: SignUpStatusViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSignUpCompanyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val company = viewModel.driverCreate.second.company_info
        // A null company_info compares unequal to true, so the fields are prefilled only when
        // isComplete() returns true.
        if (company?.isComplete() == true) fulfillFields()

        // The mask takes 14 digits, e.g. 12345678000190 is shown as 12.345.678/0001-90.
        binding.cnpjNumberEditText.setMask("[00].[000].[000]/[0000]-[00]")

        binding.cnpjCheckBox.setOnCheckedChangeListener { _, checked ->
            binding.cnpjContinueButton.run {
                isEnabled = checked
                if(checked) setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.brirovio))
                else setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_757575))
            }
        }

        // The change listener fires only on later changes, and fulfillFields may already have
        // checked the box, so the button's enabled state and colour are synced once here.
        binding.cnpjContinueButton.isEnabled = binding.cnpjCheckBox.isChecked
        binding.cnpjContinueButton.run {
            if(binding.cnpjCheckBox.isChecked) setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.brirovio))
            else setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_757575))
        }

        binding.cnpjContinueButton.setOnClickListener {
            validateFields()
        }
    }

    // region Save and Get Data
    private fun checkImages() {
        launchIO {
            viewModel.checkAllImages()
        }
    }


    private fun fulfillFields() {
        val companyInfo = viewModel.driverCreate.second.company_info

        binding.cnpjNumberEditText.setText(companyInfo?.document ?: "")
        // The box is checked whenever a document value exists, including an empty one.
        binding.cnpjCheckBox.isChecked = companyInfo?.document != null
    }

    private fun saveCNPJ(cnpj: String) {
        launchIO {
            ui { showProgress(true) }

            val resp = apiCall {
                viewModel.checkCompany(cnpj = cnpj)
            }

            // An error is taken only when success is not true, preferring the transport error's
            // message over the response message. If both are null, the check counts as passed.
            val error =
                if (resp.data?.success != true) resp.error?.message ?: resp.data?.message
                else null

            ui {
                showProgress(false)
                // On success the progress indicator stays hidden while editDriver runs.
                if (error.isNullOrBlank()) {
                    viewModel.saveCNPJ(cnpj)
                    editDriver()
                } else
                    showErrorDialog(error)
            }
        }
    }

    private fun editDriver() {
        launchIO {
            // The user sent for editing carries only company_info, which viewModel.saveCNPJ has
            // just updated.
            val user = User().apply {
                company_info = viewModel.driverCreate.second.company_info
            }

            val resp = apiCall {
                viewModel.editDriver(user = user)
            }

            // Unlike saveCNPJ, a transport error message wins even if the response reports
            // success.
            val error = resp.error?.message ?: if (resp.data?.success != true) resp.data?.message else null

            ui {
                showProgress(false)
                if (error.isNullOrBlank()) findNavController().navigate(SignUpCompanyFragmentDirections.navigateToStatusManager())
                else context?.neutralDialog(error)
            }
        }
    }

    private fun showErrorDialog(message: String) {
        // The message is uppercased before matching, so it matches the company_error and
        // cnpj_error strings only if their text is uppercase. Each branch yields a title resource
        // paired with a formatted message.
        val errorDialog =
            when (val upperMessage = message.uppercase(Locale.getDefault())) {
                getString(R.string.company_error), getString(R.string.cnpj_error) -> {
                    Pair(
                        R.string.driver_register_invalid_dialog_title,
                        HtmlCompat.fromHtml(R.string.driver_register_invalid_dialog_message.getString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
                    ).also {
                        // For a rejected company or CNPJ, the stored document is set to an empty
                        // string.
                        viewModel.driverCreate.second.company_info?.document = ""
                    }
                }
                else -> {
                    // Any message beginning with CNAES, whatever its original case, gets the CNAE
                    // dialog and also clears the stored document.
                    if (upperMessage.startsWith("CNAES")) {
                        Pair(
                            R.string.driver_register_invalid_cnae_dialog_title,
                            HtmlCompat.fromHtml(R.string.driver_register_invalid_cnae_dialog_message.getString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
                        ).also {
                            viewModel.driverCreate.second.company_info?.document = ""
                        }
                    } else {
                        // Other server messages are rendered as HTML under the generic error
                        // title.
                        Pair(
                            R.string.driver_register_error_dialog_title,
                            HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        )
                    }
                }
            }

        val errorAlertDialog = AlertDialog
            .Builder(requireContext())
            .setTitle(errorDialog.first)
            .setMessage(errorDialog.second)
            .setPositiveButton(R.string.ok.getString()) { dialog, _ -> dialog.dismiss() }
            .show()

        errorAlertDialog?.run {
            // The dialog can be closed only through the OK button.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }
    // endregion

    private fun validateFields() {
        binding.cnpjNumberEditText.run {
            // saveCNPJ runs only when the field passes the CNPJ validator, and it receives the
            // text reduced by digits().
            if (validate(Validator.CNPJ))
                saveCNPJ(binding.cnpjNumberEditText.text.toString().digits())
        }
    }
}
