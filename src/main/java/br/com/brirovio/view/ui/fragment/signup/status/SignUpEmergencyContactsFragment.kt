/*
 * Collects three emergency contacts during driver sign-up, each a name, a cellphone and a
 * relationship. When the view is created, the fields are prefilled from personal info held in the
 * activity-scoped SignUpStatusViewModel, and the three phone fields get masks. Pressing continue
 * validates all nine fields. Only when every check passes are the values packed into a
 * User.PersonalInfo and passed to saveEmergencyContacts, after which navigation moves to the
 * selfie step.
 */
package br.com.brirovio.view.ui.fragment.signup.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import br.com.brirovio.databinding.FragmentSignUpEmergencyContactsBinding
import br.com.brirovio.model.entity.api.User
import br.com.brirovio.util.digits
import br.com.brirovio.util.setMask
import br.com.brirovio.util.validation.Validator
import br.com.brirovio.util.validation.validate
import br.com.brirovio.view.ui.fragment.signup.BaseSignUpFragment

class SignUpEmergencyContactsFragment : BaseSignUpFragment() {

    /**
     * Assigned in onCreateView and read by every other method here, so none of them may run before
     * the view is inflated.
     */
    lateinit var binding: FragmentSignUpEmergencyContactsBinding
    /**
     * Scoped to the activity, so any fragment of the same activity that obtains it through
     * activityViewModels gets this same instance and its data.
     */
    private val viewModel: SignUpStatusViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentSignUpEmergencyContactsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so the fields always reflect what the shared view model
        // currently holds.
        fulfillFields()

        binding.personalInfoEmergencyContinueButton.setOnClickListener {
            validateFields()
        }

        // The mask is two digits in parentheses, then five digits, a dash and four digits. For
        // example, typing 11987654321 appears as (11) 98765-4321.
        binding.personalInfoEmergencyCellphoneEditText.setMask("([00]) [00000]-[0000]")
        binding.personalInfoEmergencyCellphoneEditText2.setMask("([00]) [00000]-[0000]")
        binding.personalInfoEmergencyCellphoneEditText3.setMask("([00]) [00000]-[0000]")
    }

    private fun fulfillFields() {
        // driverCreate is a pair, and its second element carries personal_info. When personal_info
        // is null, every field is set to an empty string.
        val personalInfo = viewModel.driverCreate.second.personal_info

        binding.personalInfoEmergencyContactNameEditText.setText(personalInfo?.emergency_contact ?: "")
        binding.personalInfoEmergencyCellphoneEditText.setText(personalInfo?.emergency_phone ?: "")
        binding.personalInfoEmergencyRelationshipLEditText.setText(personalInfo?.emergency_contact_ref ?: "")

        binding.personalInfoEmergencyContactNameEditText2.setText(personalInfo?.emergency_contact2 ?: "")
        binding.personalInfoEmergencyCellphoneEditText2.setText(personalInfo?.emergency_phone2 ?: "")
        binding.personalInfoEmergencyRelationshipEditText2.setText(personalInfo?.emergency_contact_ref2 ?: "")

        binding.personalInfoEmergencyContactNameEditText3.setText(personalInfo?.emergency_contact3 ?: "")
        binding.personalInfoEmergencyCellphoneEditText3.setText(personalInfo?.emergency_phone3 ?: "")
        binding.personalInfoEmergencyRelationshipEditText3.setText(personalInfo?.emergency_contact_ref3 ?: "")
    }

    private fun validateFields() {
        // Each result goes into its own variable so all nine validations run even when an earlier
        // one fails. Putting the calls directly in the condition would short-circuit and skip the
        // rest.
        val isValidEmergencyContactName = binding.personalInfoEmergencyContactNameEditText.validate(Validator.NotEmpty)
        val isValidEmergencyCellphone = binding.personalInfoEmergencyCellphoneEditText.validate(Validator.Phone)
        val isValidEmergencyRelationship = binding.personalInfoEmergencyRelationshipLEditText.validate(Validator.NotEmpty)

        val isValidEmergencyContactName2 = binding.personalInfoEmergencyContactNameEditText2.validate(Validator.NotEmpty)
        val isValidEmergencyCellphone2 = binding.personalInfoEmergencyCellphoneEditText2.validate(Validator.Phone)
        val isValidEmergencyRelationship2 = binding.personalInfoEmergencyRelationshipEditText2.validate(Validator.NotEmpty)

        val isValidEmergencyContactName3 = binding.personalInfoEmergencyContactNameEditText3.validate(Validator.NotEmpty)
        val isValidEmergencyCellphone3 = binding.personalInfoEmergencyCellphoneEditText3.validate(Validator.Phone)
        val isValidEmergencyRelationship3 = binding.personalInfoEmergencyRelationshipEditText3.validate(Validator.NotEmpty)

        // All three contacts are required. If any check fails, nothing is saved and the screen
        // does not navigate.
        if (
            isValidEmergencyContactName &&
            isValidEmergencyCellphone &&
            isValidEmergencyRelationship &&
            isValidEmergencyContactName2 &&
            isValidEmergencyCellphone2 &&
            isValidEmergencyRelationship2 &&
            isValidEmergencyContactName3 &&
            isValidEmergencyCellphone3 &&
            isValidEmergencyRelationship3
        ) {
            // Saving happens before navigating, so the shared view model already holds the
            // contacts when the selfie step is shown.
            viewModel.saveEmergencyContacts(buildEmergencyContacts())
            findNavController().navigate(SignUpEmergencyContactsFragmentDirections.navigateToSelfie())
        }
    }

    /**
     * Only the emergency fields are set here. Names and relationships are stored exactly as typed,
     * while each phone text goes through digits before it is stored.
     */
    private fun buildEmergencyContacts(): User.PersonalInfo {
        return User.PersonalInfo(
            emergency_contact = binding.personalInfoEmergencyContactNameEditText.text.toString(),
            emergency_phone = binding.personalInfoEmergencyCellphoneEditText.text.toString().digits(),
            emergency_contact_ref = binding.personalInfoEmergencyRelationshipLEditText.text.toString(),
            emergency_contact2 = binding.personalInfoEmergencyContactNameEditText2.text.toString(),
            emergency_phone2 = binding.personalInfoEmergencyCellphoneEditText2.text.toString().digits(),
            emergency_contact_ref2 = binding.personalInfoEmergencyRelationshipEditText2.text.toString(),
            emergency_contact3 = binding.personalInfoEmergencyContactNameEditText3.text.toString(),
            emergency_phone3 = binding.personalInfoEmergencyCellphoneEditText3.text.toString().digits(),
            emergency_contact_ref3 = binding.personalInfoEmergencyRelationshipEditText3.text.toString(),
        )
    }
}
