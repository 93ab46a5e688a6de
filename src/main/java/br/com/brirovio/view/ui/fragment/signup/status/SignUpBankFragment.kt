/*
 * Collects a driver's bank details during sign-up and sends them to the server. When the view is
 * created, it loads the bank list in the background. If the stored financial info is complete, it
 * also fills the form from the activity-scoped view model. The physical radio button switches
 * between individual fields (CPF and name) and company fields (CNPJ and company name). The
 * continue button checks the visible fields; only when all pass does it store the form in the view
 * model, send a user carrying that info, and then either navigate or show the error in a dialog.
 */
package br.com.brirovio.view.ui.fragment.signup.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import br.com.brirovio.R
import br.com.brirovio.databinding.FragmentSignUpBankBinding
import br.com.brirovio.model.entity.api.User
import br.com.brirovio.model.entity.api.driverregister.BankingInstitution
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.util.digits
import br.com.brirovio.util.neutralDialog
import br.com.brirovio.util.setMask
import br.com.brirovio.util.ui
import br.com.brirovio.util.validation.CNPJValidator
import br.com.brirovio.util.validation.CPFValidator
import br.com.brirovio.util.validation.Validator
import br.com.brirovio.util.validation.validate
import br.com.brirovio.view.ui.fragment.signup.BaseSignUpFragment

class SignUpBankFragment : BaseSignUpFragment() {

    /**
     * Set only by tapping a dropdown item or by matching the stored bank code in setBanks; while
     * it is null, validateFields never saves.
     */
    private var selectedBank: BankingInstitution? = null
    /**
     * Scoped to the activity, so the draft in driverCreate.second is shared with the other sign-up
     * screens.
     */
    private val viewModel: SignUpStatusViewModel by activityViewModels()
    lateinit var binding: FragmentSignUpBankBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSignUpBankBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fetchBanks()
        // fetchBanks finishes later on its own coroutine, so the bank dropdown is filled
        // afterwards in setBanks rather than here.
        if (viewModel.driverCreate.second.financial_info?.isComplete() == true) {
            fulfillFields()
        }

        binding.bankContinueButton.setOnClickListener { validateFields() }
        binding.bankPhysicalRadioButton.setOnCheckedChangeListener { _, isChecked ->
            switchPersonDataInfoVisibility(isChecked)
        }
        binding.bankCpfEditText.setMask("[000].[000].[000]-[00]")
        binding.bankCnpjEditText.setMask("[00].[000].[000]/[0000]-[00]")

    }

    private fun fulfillFields() {
        viewModel.driverCreate.second.financial_info.apply {
            // checkPersonType gives 0, 1 or null; with null (a document neither validator accepts)
            // both radio buttons end up unchecked.
            binding.bankPhysicalRadioButton.isChecked = checkPersonType(this?.account_document) == 0
            binding.bankJuridicalRadioButton.isChecked = checkPersonType(this?.account_document) == 1
            binding.bankCpfEditText.setText(fulfillCPFField(this) ?: "")
            binding.bankCnpjEditText.setText(fulfillCNPJField(this) ?: "")
            binding.bankNameEditText.setText(if (checkPersonType(this?.account_document) == 0) this?.account_name else "")
            binding.bankCompanyNameEditText.setText(if (checkPersonType(this?.account_document) == 1) this?.account_name else "")
            // An unrecognised document passes false here, so the company fields are the ones
            // shown.
            switchPersonDataInfoVisibility(checkPersonType(this?.account_document) == 0)
            binding.bankAgencyEditText.setText(this?.agency ?: "")
            binding.bankAccountNumberEditText.setText(this?.account ?: "")
            binding.bankDigitEditText.setText(this?.account_digit ?: "")
            binding.bankSavingsRadioButton.isChecked = this?.account_type == User.FinancialInfo.AccountType.Poupança
            binding.bankCheckingRadioButton.isChecked = this?.account_type == User.FinancialInfo.AccountType.Corrente
        }
    }

    private fun fulfillCPFField(financialInfo: User.FinancialInfo?): String? {
        return if (checkPersonType(financialInfo?.account_document) == 0) {
            financialInfo?.account_document
        } else {
            null
        }
    }

    private fun fulfillCNPJField(financialInfo: User.FinancialInfo?): String? {
        return if (checkPersonType(financialInfo?.account_document) == 1) {
            financialInfo?.account_document
        } else {
            null
        }
    }

    // 0 for a valid CPF (physical person), 1 for a valid CNPJ (company), null otherwise
    private fun checkPersonType(str: String?): Int? {
        return when {
            // CPF is tried first, so a string that both validators accept counts as 0.
            CPFValidator.isValid(str) -> 0
            CNPJValidator.isValid(str) -> 1
            else -> null
        }
    }

    private fun validateFields() {
        val safePersonName: Boolean
        val validDocument: Boolean
        // Which fields are checked follows the visible group that switchPersonDataInfoVisibility
        // set, not the radio button directly.
        if (binding.bankNameLabel.visibility == View.VISIBLE) {
            safePersonName = binding.bankNameEditText.validate(Validator.NotEmpty)
            validDocument = binding.bankCpfEditText.validate(Validator.CPF)
        } else {
            safePersonName = binding.bankCompanyNameEditText.validate(Validator.NotEmpty)
            validDocument = binding.bankCnpjEditText.validate(Validator.CNPJ)
        }
        // Each result is kept in its own val, so every validate call runs before the combined
        // check instead of stopping at the first failure.
        val validSpinner = selectedBank != null
        val validAgencyNumber = binding.bankAgencyEditText.validate(Validator.DigitsOnly)
        val validAccountNumber = binding.bankAccountNumberEditText.validate(Validator.DigitsOnly)
        val validDigit = binding.bankDigitEditText.validate(Validator.DigitsOnly)
        if (safePersonName && validDocument && validSpinner && validAgencyNumber && validAccountNumber && validDigit) {
            saveFinancialInfo()
        }
    }

    private fun fetchBanks() {
        launchIO {
            ui { showProgress(true) }
            // A failed call or missing data gives an empty list; the adapter is then never set and
            // no bank can be picked.
            val banks = ApiCall.wrap { viewModel.getBanks() }.data?.toMutableList() ?: ArrayList()
            ui {
                showProgress(false)
                if (banks.isNotEmpty()) {
                    setBanks(banks)
                }
            }
        }
    }

    internal fun setBanks(banks: List<BankingInstitution>) {
        val adapter = ArrayAdapter(requireContext(), R.layout.item_simple_dropdown, banks)
        binding.banksTextView.setAdapter(adapter)
        // The position indexes the same list the adapter was built from.
        binding.banksTextView.setOnItemClickListener { _, _, position, _ ->
            selectedBank = banks[position]
        }
        viewModel.driverCreate.second.financial_info?.let { financialInfo ->
            financialInfo.bank?.let {
                if (it.isNotBlank()) {
                    // The bank is stored as a string code, written by buildFinancialInfo from the
                    // numeric code; for example, "341" is read back as 341 and matched against
                    // each bank's code.
                    selectedBank = banks.find { bank -> bank.code == it.toInt() }
                }
            }
            // Passing false as the filter argument sets the text without triggering the dropdown's
            // filtering.
            selectedBank?.apply { binding.banksTextView.setText(this.toString(), false) }
        }
    }

    private fun saveFinancialInfo() {
        launchIO {
            // The info is saved to the view model first because the user built on the next line
            // reads it back from driverCreate.
            viewModel.saveFinancialInfo(buildFinancialInfo())
            val user = User().apply { financial_info = viewModel.driverCreate.second.financial_info }
            ui { showProgress(true) }
            val call = ApiCall.wrap { viewModel.editDriver(user) }
            // An error from the call wrapper wins. Otherwise, a response whose success is not true
            // supplies its message; if that message is null or blank, errorMessage is blank and
            // the code navigates.
            val errorMessage = call.error?.message
                    ?: if (call.data?.success == true) null else call.data?.message
            ui {
                showProgress(false)
                if (errorMessage.isNullOrBlank())
                    findNavController().navigate(SignUpVehicleDocumentFragmentDirections.navigateToStatusManager())
                else
                    context?.neutralDialog(errorMessage)
            }
        }
    }

    private fun buildFinancialInfo(): User.FinancialInfo {
        return User.FinancialInfo(
                account_name = if (binding.bankPhysicalRadioButton.isChecked) binding.bankNameEditText.text.toString() else binding.bankCompanyNameEditText.text.toString(),
                account_document = if (binding.bankPhysicalRadioButton.isChecked) binding.bankCpfEditText.text.toString().digits() else binding.bankCnpjEditText.text.toString().digits(),
                bank = selectedBank?.code.toString(),
                agency = binding.bankAgencyEditText.text.toString(),
                account = binding.bankAccountNumberEditText.text.toString(),
                account_digit = binding.bankDigitEditText.text.toString(),
                account_type = if (binding.bankSavingsRadioButton.isChecked) User.FinancialInfo.AccountType.Poupança else User.FinancialInfo.AccountType.Corrente
        )
    }

    /**
     * The two groups always get opposite visibility, so only one name/document pair shows at a
     * time.
     */
    private fun switchPersonDataInfoVisibility(physicalPersonChecked: Boolean) {
        setPersonDataInfoVisibility(physicalPersonChecked, listOf(binding.bankCpfLabel, binding.bankCpfEditText, binding.bankNameLabel, binding.bankNameEditText))
        setPersonDataInfoVisibility(!physicalPersonChecked, listOf(binding.bankCnpjLabel, binding.bankCnpjEditText, binding.bankCompanyNameLabel, binding.bankCompanyNameEditText))
    }

    private fun setPersonDataInfoVisibility(isVisible: Boolean, views: List<View>) {
        // INVISIBLE keeps the hidden group's layout space, so switching person type does not shift
        // the rest of the form.
        val visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        views.forEach { it.visibility = visibility }
    }
}
