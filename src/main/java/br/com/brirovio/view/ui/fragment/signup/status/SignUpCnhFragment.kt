/*
 * Collects the driver's license details during sign-up and sends them to the server. When the view
 * is created, the fields are filled either from the OCR arguments or from the license info already
 * stored on the view model's user. The two dropdowns are wired to string arrays, and the license
 * image upload starts in the background. Continue validates every field, saves the license on the
 * view model, then either shows a dialog or sends the license and navigates onward. The coroutines
 * started here share isLoadingImage and numberOfTries, which decide which branch saveCNH takes.
 */
package br.com.brirovio.view.ui.fragment.signup.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import br.com.brirovio.R
import br.com.brirovio.databinding.FragmentSignUpCnhBinding
import br.com.brirovio.model.entity.api.BaseResponse
import br.com.brirovio.model.entity.api.User
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.util.DateUtil
import br.com.brirovio.util.BrirovioMaskUtils
import br.com.brirovio.util.digits
import br.com.brirovio.util.getStringArray
import br.com.brirovio.util.neutralDialog
import br.com.brirovio.util.tryAgainDialog
import br.com.brirovio.util.ui
import br.com.brirovio.util.validation.Validator
import br.com.brirovio.util.validation.validate
import br.com.brirovio.view.ui.fragment.signup.BaseSignUpFragment
import com.google.gson.Gson
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

class SignUpCnhFragment : BaseSignUpFragment() {

    /**
     * Supplies the menu whose camera item is handled in onOptionsItemSelected.
     */
    override val menuId: Int?
        get() = R.menu.sign_up_menu

    private val viewModel: SignUpStatusViewModel by viewModels()
    private val args: SignUpCnhFragmentArgs by navArgs()

    private var selectedState: String? = null
    private var selectedCategory: String? = null
    /**
     * True only while the upload started by checkImages runs; while it is set, saveCNH shows a
     * message instead of sending.
     */
    private var isLoadingImage = false
    /**
     * Counts completed tryAgain uploads; saveCNH stops sending only when the count equals exactly
     * 3.
     */
    private var numberOfTries = 0

    lateinit var binding: FragmentSignUpCnhBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is lateinit, so any method that touches it before this line throws
        // UninitializedPropertyAccessException.
        binding = FragmentSignUpCnhBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialSetup()
        binding.apply {
            cnhContinueButton.setOnClickListener { validateFields() }
            cnhFirstDateEditText.setOnClickListener {
                BrirovioMaskUtils.showDatePickerDialog(requireActivity(), cnhFirstDateEditText, true)
            }
            cnhExpirationDateEditText.setOnClickListener {
                BrirovioMaskUtils.showDatePickerDialog(
                    requireActivity(),
                    cnhExpirationDateEditText,
                    false
                )
            }
        }

        setIssueOrgans()
        setCategories()
        // Starts a new upload on every view creation, including returns from the camera screen.
        checkImages()
    }

    private fun checkImages() {
        launchIO {
            isLoadingImage = true
            viewModel.uploadCNHFile()
            isLoadingImage = false
        }
    }

    /**
     * Both values cast driverCreate.second to User, which throws ClassCastException if it holds
     * anything else. filledCNHImage is true when cnh_image is missing or blank. Example:
     * license_info is null, so filledCNH is false and filledCNHImage is true, and the OCR path
     * runs even without OCR args, leaving the fields empty.
     */
    private fun initialSetup() {
        val filledCNH =
            (viewModel.driverCreate.second as User).license_info != null && (viewModel.driverCreate.second as User).license_info?.isComplete()!!
        val filledCNHImage =
            (viewModel.driverCreate.second as User).license_info?.cnh_image.isNullOrBlank()

        if (filledCNH.not() && (filledCNHImage || args.driverLicenseOCR != null)) {
            fulfillOCRValues()
        } else {
            fulfillFields()
        }
    }

    /**
     * Returns true for every item, so every menu selection is reported as consumed, though only
     * the camera item navigates.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.signUpCameraItem) {
            findNavController().navigate(
                SignUpCnhFragmentDirections.jumpToCNHCamera()
            )
        }

        return true
    }

    /**
     * Null stored values become empty text, and stored dates are reformatted, e.g. 2020-03-15
     * shows as 15/03/2020.
     */
    private fun fulfillFields() {
        val cnhInfo = (viewModel.driverCreate.second as User).license_info
        binding.apply {
            cnhNumberEditText.setText(cnhInfo?.license_number ?: "")
            cnhCategoryTextView.setText(cnhInfo?.license_category ?: "")
            cnhSecurityCodeEditText.setText(cnhInfo?.license_security ?: "")
            cnhIssuingOrganTextView.setText(cnhInfo?.license_state ?: "")
            cnhFirstDateEditText.setText(cnhInfo?.first_license_date?.let {
                DateUtil.formatString(it, "yyyy-MM-dd", "dd/MM/yyyy")
            } ?: "")
            cnhExpirationDateEditText.setText(cnhInfo?.expire_date?.let {
                DateUtil.formatString(it, "yyyy-MM-dd", "dd/MM/yyyy")
            } ?: "")
        }
    }

    /**
     * Number, state and category are cleared when the OCR value is missing, but the date fields
     * keep their current text unless OCR supplies a date.
     */
    private fun fulfillOCRValues() {
        binding.apply {
            cnhNumberEditText.setText(args.driverLicenseOCR?.number ?: "")
            cnhIssuingOrganTextView.setText(args.driverLicenseOCR?.idState ?: "")
            cnhCategoryTextView.setText(args.driverLicenseOCR?.category ?: "")
            args.driverLicenseOCR?.firstLicenseDate?.let {
                cnhFirstDateEditText.setText(DateUtil.format(it, "dd/MM/yyyy"))
            }
            args.driverLicenseOCR?.validDate?.let {
                cnhExpirationDateEditText.setText(DateUtil.format(it, "dd/MM/yyyy"))
            }
        }
    }

    private fun setIssueOrgans() {
        val states = getStringArray(R.array.brazilian_states)
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.item_simple_dropdown,
            states
        )
        binding.cnhIssuingOrganTextView.setAdapter(adapter)
        // The position indexes the same array the adapter was built from, so the two stay aligned.
        binding.cnhIssuingOrganTextView.setOnItemClickListener { _, _, position, _ ->
            selectedState = states[position]
        }
    }

    private fun setCategories() {
        val categories = getStringArray(R.array.cnh_category_types)
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.item_simple_dropdown,
            categories
        )
        binding.cnhCategoryTextView.setAdapter(adapter)
        binding.cnhCategoryTextView.setOnItemClickListener { _, _, position, _ ->
            selectedCategory = categories[position]
        }
    }

    /**
     * The existing comment depends on the infix and: unlike &&, it evaluates both sides, so every
     * validate call runs even after one fails.
     */
    private fun validateFields() {
        // Every field is validated so all errors are shown at once
        val canContinue =
            validate(binding.cnhNumberEditText, Validator.DriverLicenseNumber) and
                    // The dropdowns are validated through their spinner containers, not through
                    // the text views that hold the values.
                    validate(binding.cnhIssuingOrganSpinner, Validator.BRState) and
                    validate(binding.cnhCategorySpinner, Validator.DriverLicenseCategory) and
                    validate(binding.cnhFirstDateEditText, Validator.Date) and
                    validate(binding.cnhExpirationDateEditText, Validator.Date) and
                    validate(binding.cnhSecurityCodeEditText, Validator.DriverLicenseSecurityCode)


        if (canContinue) {
            saveCNH()
        }
    }

    /**
     * The license is saved on the view model before any check, so the typed data is kept even when
     * nothing is sent. The checks run in order: three tries, then an upload in progress, then
     * whether the images were sent. Example: with numberOfTries at 3, the try-later message
     * appears even if the images were sent.
     */
    internal fun saveCNH() {
        launchIO {
            viewModel.saveCNH(
                buildLicense()
            )
            if (numberOfTries == 3) {
                ui {
                    context?.neutralDialog(br.com.brirovio.util.getString(R.string.try_again_later_msg))
                }
            } else if (isLoadingImage) {
                ui {
                    context?.neutralDialog(br.com.brirovio.util.getString(R.string.try_again_msg))
                }
            } else if ((viewModel.driverCreate.second as User).license_info?.imagesSent() == true) {
                sendCnhInfo()
            } else {
                ui {
                    showTryAgainDialog()
                }
            }
        }
    }

    internal fun showTryAgainDialog() {
        // tryAgain is passed as the dialog's retry callback.
        context?.tryAgainDialog(br.com.brirovio.util.getString(R.string.try_again_msg), ::tryAgain)
    }

    /**
     * The request body is a fresh User carrying only the license info, so no other user fields are
     * sent.
     */
    private suspend fun sendCnhInfo() {
        val user = User()
        user.license_info = (viewModel.driverCreate.second as User).license_info
        ui { showProgress(true) }
        // Wraps the response, or maps the failure to an ApiCall error
        val callResult: ApiCall<BaseResponse<*>> = try {
            ApiCall(viewModel.editDriver(user), null)
        } catch (e: Exception) {
            val error = when (e) {
                is SocketTimeoutException, is UnknownHostException -> ApiCall.Error.Network(e)
                is HttpException -> {
                    // The error body is parsed as a BaseResponse to reuse its message. A parse
                    // failure yields null, so the HTTP status message is used instead.
                    val res = e.response()?.errorBody()?.string()?.let {
                        try {
                            Gson().fromJson(it, BaseResponse::class.java)
                        } catch (ex: Exception) {
                            null
                        }
                    }
                    ApiCall.Error.Http(e.code(), res?.message ?: e.message())
                }
                else -> ApiCall.Error.Unknown(e)
            }
            ApiCall(null, error)
        }
        ui {
            showProgress(false)
            // A transport or HTTP error message comes first; otherwise the response message counts
            // only when success is not true. Example: success=false with message "x" shows "x";
            // success=true navigates.
            val errorMsg = callResult.error?.message
                ?: if (callResult.data?.success == true) null else callResult.data?.message
            if (errorMsg.isNullOrBlank()) findNavController().navigate(SignUpCnhFragmentDirections.navigateToStatusManager())
            else context?.neutralDialog(errorMsg)
        }
    }

    /**
     * A null upload result shows the retry message; any other result reruns saveCNH. The counter
     * is incremented after the ui block, on both outcomes.
     */
    internal fun tryAgain() {
        launchIO {
            ui { showProgress(true) }
            val result = viewModel.uploadCNHFile()
            ui {
                if (result == null) {
                    context?.neutralDialog(br.com.brirovio.util.getString(R.string.try_again_msg))
                } else {
                    saveCNH()
                }
                showProgress(false)
            }
            numberOfTries++
        }
    }

    /**
     * The license number goes through digits() before saving. Dates are converted back from
     * display format, e.g. 15/03/2020 becomes 2020-03-15, the reverse of fulfillFields.
     */
    private fun buildLicense(): User.LicenseInfo {
        return User.LicenseInfo(
            license_number = binding.cnhNumberEditText.text.toString().digits(),
            license_category = binding.cnhCategoryTextView.text.toString(),
            license_security = binding.cnhSecurityCodeEditText.text.toString(),
            license_state = binding.cnhIssuingOrganTextView.text.toString(),
            first_license_date = DateUtil.formatString(
                binding.cnhFirstDateEditText.text.toString(),
                "dd/MM/yyyy", "yyyy-MM-dd"
            ),
            expire_date = DateUtil.formatString(
                binding.cnhExpirationDateEditText.text.toString(),
                "dd/MM/yyyy", "yyyy-MM-dd"
            )
        )
    }
}
