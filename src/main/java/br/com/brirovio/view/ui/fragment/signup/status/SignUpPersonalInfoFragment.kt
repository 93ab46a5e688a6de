/*
 * Holds the personal-data form of the sign-up status flow. On view creation it fills the state
 * dropdown, prefills every field from the stored draft user, and attaches the date picker, popup
 * toggle and CPF and landline masks. On continue, validateFields checks all fields. Only when all
 * of them pass does buildPersonalInfo turn the view text into the stored formats, after which the
 * view model merges the result into the draft and navigation moves to the emergency contacts.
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
import br.com.brirovio.databinding.FragmentSignUpPersonalInfoBinding
import br.com.brirovio.model.entity.api.driverregister.PartialPersonalInfo
import br.com.brirovio.util.BrirovioMaskUtils
import br.com.brirovio.util.DateUtil
import br.com.brirovio.util.digits
import br.com.brirovio.util.getStringArray
import br.com.brirovio.util.setMask
import br.com.brirovio.util.validation.Validator
import br.com.brirovio.util.validation.validate
import br.com.brirovio.view.ui.fragment.signup.BaseSignUpFragment

/**
 * First screen of the "Dados pessoais" card: name, CPF, RG with its issuing state, birth date, sex,
 * parents' names and home phone. They are kept in the draft and go on to the emergency contacts;
 * the selfie step then sends the whole personal info.
 */
class SignUpPersonalInfoFragment : BaseSignUpFragment() {

    lateinit var binding: FragmentSignUpPersonalInfoBinding
    /**
     * Scoped to the activity. Its draft is read from and written to shared preferences, so the
     * fields reflect whatever earlier steps or the server refresh stored.
     */
    private val viewModel: SignUpStatusViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignUpPersonalInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The state list is attached before fulfillFields, so the stored state is set on a
        // dropdown that already has its options.
        setIssueOrgans()
        fulfillFields()

        binding.apply {
            personalInfoContinueButton.setOnClickListener { validateFields() }
            // Tapping the date field opens a picker that writes the chosen date into this same
            // field.
            personalInfoBornDateEditText.setOnClickListener {
                BrirovioMaskUtils.showDatePickerDialog(requireActivity(), personalInfoBornDateEditText, true)
            }
            personalInfoInfoImageView.setOnClickListener {
                // Each tap on the info icon flips the popup card between visible and gone.
                personalInfoPopupCard.visibility =
                    if (personalInfoPopupCard.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            personalInfoCpfEditText.setMask(BrirovioMaskUtils.CPF)
            personalInfoHomePhoneEditText.setMask(BrirovioMaskUtils.HOME_PHONE) // a landline, as its hint shows
        }
    }

    private fun setIssueOrgans() {
        val states = getStringArray(R.array.brazilian_states)
        binding.personalInfoIssuingOrganTextView.setAdapter(
            ArrayAdapter(requireContext(), R.layout.item_simple_dropdown, states)
        )
    }

    private fun fulfillFields() {
        // The second element of the draft triple is the user. When nothing is stored yet, the
        // getter hands back a fresh default triple, so personal_info can be null here.
        val personalInfo = viewModel.driverCreate.second.personal_info
        binding.apply {
            personalInfoFullNameEditText.setText(personalInfo?.name ?: "")
            personalInfoCpfEditText.setText(personalInfo?.cpf ?: "")
            personalInfoRgEditText.setText(personalInfo?.document ?: "")
            // Passing false sets the text without filtering, so the suggestion dropdown does not
            // pop open during prefill.
            personalInfoIssuingOrganTextView.setText(personalInfo?.document_state ?: "", false)
            // Stored as yyyy-MM-dd, shown as dd/MM/yyyy
            personalInfoBornDateEditText.setText(personalInfo?.birth_date?.let {
                // For example, "1990-05-20" is shown as "20/05/1990".
                DateUtil.formatString(it, "yyyy-MM-dd", "dd/MM/yyyy")
            } ?: "")
            // Gender is stored as the enum name, so a null or any other value leaves both radio
            // buttons unchecked.
            personalInfoFemaleRadioButton.isChecked = personalInfo?.gender == PartialPersonalInfo.Gender.FEMALE.name
            personalInfoMaleRadioButton.isChecked = personalInfo?.gender == PartialPersonalInfo.Gender.MALE.name
            personalInfoMotherNameEditText.setText(personalInfo?.mother_name ?: "")
            personalInfoFatherNameEditText.setText(personalInfo?.father_name ?: "")
            personalInfoHomePhoneEditText.setText(personalInfo?.home_phone ?: "")
        }
    }

    /**
     * Every field is validated before the results are combined, so all invalid fields are flagged
     * at once.
     */
    private fun validateFields() {
        // Each result goes into its own val, so every validate call runs even when an earlier
        // field already failed.
        val validName = binding.personalInfoFullNameEditText.validate(Validator.Name)
        val validCpf = binding.personalInfoCpfEditText.validate(Validator.CPF)
        val validRg = binding.personalInfoRgEditText.validate(Validator.RG)
        // The issuing state is validated through its spinner wrapper, while its value is read from
        // the dropdown text view.
        val validState = binding.personalInfoIssuingOrganSpinner.validate(Validator.BRState)
        val validBirthDate = binding.personalInfoBornDateEditText.validate(Validator.Date)
        // Gender has no validator; it counts as valid once either radio button in the group is
        // checked, and the error goes on the sex label.
        val validGender = binding.personalInfoSexRadioGroup.checkedRadioButtonId != View.NO_ID
        binding.personalInfoSexLabel.error = if (validGender) null else getString(R.string.invalid_generic)
        val validMotherName = binding.personalInfoMotherNameEditText.validate(Validator.Name)
        val validFatherName = binding.personalInfoFatherNameEditText.validate(Validator.Name)
        val validHomePhone = binding.personalInfoHomePhoneEditText.validate(Validator.Phone)

        if (validName && validCpf && validRg && validState && validBirthDate && validGender &&
            validMotherName && validFatherName && validHomePhone
        ) {
            // savePersonalInfo copies only these fields onto the existing personal section, so
            // emergency contacts and the face photo already in the draft survive.
            viewModel.savePersonalInfo(buildPersonalInfo())
            findNavController().navigate(R.id.navigateToEmergencyContacts)
        }
    }

    /**
     * CPF and phone keep only their digits, the birth date goes from dd/MM/yyyy to yyyy-MM-dd;
     * names and the RG are stored as typed.
     */
    private fun buildPersonalInfo(): PartialPersonalInfo {
        // The gender falls back to MALE whenever FEMALE is not checked. This is only reached after
        // validGender confirmed that one of the two is checked. The state is trimmed and
        // upper-cased, so " sp" becomes "SP". The birth date goes the opposite way from the
        // prefill, so "20/05/1990" becomes "1990-05-20".
        return PartialPersonalInfo(
            name = binding.personalInfoFullNameEditText.text.toString(),
            cpf = binding.personalInfoCpfEditText.text.toString().digits(),
            document = binding.personalInfoRgEditText.text.toString(),
            document_state = binding.personalInfoIssuingOrganTextView.text.toString().trim().uppercase(),
            birth_date = DateUtil.formatString(
                binding.personalInfoBornDateEditText.text.toString().trim(),
                "dd/MM/yyyy", "yyyy-MM-dd"
            ),
            gender = if (binding.personalInfoFemaleRadioButton.isChecked) PartialPersonalInfo.Gender.FEMALE.name
            else PartialPersonalInfo.Gender.MALE.name,
            mother_name = binding.personalInfoMotherNameEditText.text.toString(),
            father_name = binding.personalInfoFatherNameEditText.text.toString(),
            home_phone = binding.personalInfoHomePhoneEditText.text.toString().digits()
        )
    }
}
