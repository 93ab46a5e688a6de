/*
 * Collects whether the new driver was recommended and, if so, the recommender's phone, then saves
 * it and moves on to the vehicle step. All state lives in the activity-scoped
 * SignUpInitialViewModel, so this screen reads and writes the same DriverCreate as the other
 * sign-up screens. loadInitialData restores the radio choice from the stored phone before
 * setupListeners attaches the handlers. Every handler goes through setNextButtonEnabled to gate
 * the Next button. Pressing Next validates the input, stores the phone and sends the update inside
 * launchIO, and the result leads either to navigation or to an error dialog.
 */
package br.com.brirovio.view.ui.fragment.signup.initial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import br.com.brirovio.R
import br.com.brirovio.databinding.FragmentSignUpInitialRecommendationBinding
import br.com.brirovio.model.entity.api.driverregister.DriverCreate
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.util.getString
import br.com.brirovio.util.neutralDialog
import br.com.brirovio.util.setMask
import br.com.brirovio.util.setText
import br.com.brirovio.util.ui
import br.com.brirovio.util.validation.Validator
import br.com.brirovio.util.validation.isValid
import br.com.brirovio.util.validation.validate
import br.com.brirovio.view.ui.fragment.signup.BaseSignUpFragment
import com.redmadrobot.inputmask.MaskedTextChangedListener

class SignUpInitialRecommendationFragment : BaseSignUpFragment() {

    /**
     * Scoped to the activity, so a phone saved here is still there when the user returns to this
     * fragment.
     */
    val viewModel: SignUpInitialViewModel by activityViewModels()
    lateinit var binding: FragmentSignUpInitialRecommendationBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): NestedScrollView {
        binding = FragmentSignUpInitialRecommendationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before setupListeners, so checking a radio button here does not fire the change
        // listener below.
        loadInitialData()
        setupListeners()

        // The mask groups digits as a two-digit area code, then five digits, then four, so
        // 11987654321 shows as (11) 98765-4321.
        binding.signUpNumberIndicationInput.setMask("([00]) [00000]-[0000]")
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    private fun setupListeners() {
        binding.signUpRecommendationNext.setOnClickListener { validateFields() }

        // Choosing Yes shows the phone input and enables Next only if it already holds a valid
        // phone. Choosing No hides the input and always enables Next.
        binding.signUpRecommendationRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            binding.signUpNameIndicationInput.visibility =
                if (checkedId == binding.signUpRecommendationRadioButtonYes.id)
                    View.VISIBLE
                else
                    View.GONE

            val isValid = checkedId == binding.signUpRecommendationRadioButtonNo.id ||
                binding.signUpNameIndicationInput.validate(Validator.Phone)

            setNextButtonEnabled(isValid)
        }

        val listener = MaskedTextChangedListener.installOn(
            binding.signUpNumberIndicationInput,
            "([00]) [00000]-[0000]",
            object : MaskedTextChangedListener.ValueListener {
                // When a non-blank phone is already stored, every edit keeps Next enabled.
                // Otherwise Next follows maskFilled, so with nothing stored, typing "(11) 9"
                // disables it until all eleven digits are entered.
                override fun onTextChanged(
                    maskFilled: Boolean,
                    extractedValue: String,
                    formattedValue: String
                ) {

                    (viewModel.driverCreate.third as DriverCreate.LastSteps).recommendation_phone?.let {
                        if (it.isNotBlank()) {
                            setNextButtonEnabled(true)
                        } else {
                            setNextButtonEnabled(maskFilled)
                        }
                    } ?: run { setNextButtonEnabled(maskFilled) }
                }
            }
        )

        binding.signUpNumberIndicationInput.addTextChangedListener(listener)
    }

    private fun loadInitialData() {

        (viewModel.driverCreate.third as DriverCreate.LastSteps).recommendation_phone?.takeIf { it.isNotBlank() }?.let {
            binding.signUpRecommendationRadioGroup.check(binding.signUpRecommendationRadioButtonYes.id)
            binding.signUpNameIndicationInput.visibility = View.VISIBLE
            setNextButtonEnabled(
                isValid(
                    (viewModel.driverCreate.third as DriverCreate.LastSteps).recommendation_phone,
                    Validator.Phone
                )
            )
            binding.signUpNameIndicationInput.setText((viewModel.driverCreate.third as DriverCreate.LastSteps).recommendation_phone.orEmpty())
        } ?: run {
            binding.signUpRecommendationRadioGroup.check(binding.signUpRecommendationRadioButtonNo.id)
            binding.signUpNameIndicationInput.visibility = View.GONE
            setNextButtonEnabled(true)
        }
    }

    private fun validateFields() {
        // With No unchecked, an invalid phone stops here and nothing is saved.
        if (!binding.signUpRecommendationRadioButtonNo.isChecked) {
            if (!binding.signUpNameIndicationInput.validate(Validator.Phone)) {
                return
            }
        }

        // Choosing No stores an empty string, which clears any phone saved earlier.
        val recommendationPhone = if (binding.signUpRecommendationRadioButtonYes.isChecked)
            binding.signUpNameIndicationInput.getString()
        else
            ""

        saveRecommendation(recommendationPhone)
    }

    private fun setNextButtonEnabled(enable: Boolean) {
        binding.signUpRecommendationNext.apply {
            if (enable) {
                setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.brirovio
                    )
                )
            } else {
                setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_757575
                    )
                )
            }
            // Colour and isEnabled are set together, so a grey button is never tappable.
            isEnabled = enable
        }
    }

    private fun saveRecommendation(recommendationPhone: String) {
        updateDriver(recommendationPhone)
    }

    private fun updateDriver(recommendationPhone: String) {
        launchIO {
            // The phone is written into the view model before updateDriver runs, so the request
            // carries the new value.
            viewModel.saveRecommendation(recommendationPhone)
            val apiCall = ApiCall.call { viewModel.updateDriver() }

            // A successful response carries no error; otherwise use the reported message
            val messageError: String? = apiCall.error?.message
                ?: if (apiCall.data?.success == true) null else apiCall.data?.message

            // View and navigation calls go through ui, keeping them out of the launchIO block that
            // makes the network call.
            ui {
                showProgress(false)
                // A null or blank message, including the one from a successful response, leads to
                // the vehicle step. Any other message appears in a neutral dialog and the user
                // stays on this screen.
                if (messageError.isNullOrBlank()) {
                    findNavController().navigate(R.id.navSignUpVehicle)
                } else {
                    context?.neutralDialog(messageError)
                }
            }
        }
    }
}
