/*
 * Runs the address step of the sign-up flow. It either fills the form from the address already
 * held in the view model or leaves it empty for typing. A postcode lookup runs when the CEP mask
 * reports a value or the check button is tapped, and it fills street, city, neighborhood and
 * state. Continue validates every field, stores the address in the view model, then either sends
 * it with editDriver and moves to the status manager, or shows a dialog. The background
 * residence-proof upload started in onViewCreated shares isLoadingImage with saveAddress, and
 * tryAgain shares numberOfTries with it.
 */
package br.com.brirovio.view.ui.fragment.signup.status

import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import br.com.brirovio.R
import br.com.brirovio.databinding.FragmentSignUpAddressBinding
import br.com.brirovio.model.entity.api.BaseResponse
import br.com.brirovio.model.entity.api.User
import br.com.brirovio.model.entity.api.driverregister.AddressPostCode
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.util.CepMask
import br.com.brirovio.util.ITextChanged
import br.com.brirovio.util.digits
import br.com.brirovio.util.getString as getStringRes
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

class SignUpAddressFragment : BaseSignUpFragment() {

    /**
     * Scoped to this fragment; driverCreate.second.address_info is read here for prefill, for the
     * image check and for the back-press decision.
     */
    private val viewModel: SignUpStatusViewModel by viewModels()

    override val menuId: Int = R.menu.sign_up_menu

    lateinit var binding: FragmentSignUpAddressBinding
    /**
     * Initialized when the fragment is constructed, through the util getString imported as
     * getStringRes rather than Fragment.getString.
     */
    override val progressMessage: String = getStringRes(R.string.brirovio_loading)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so touching it before this runs throws
        // UninitializedPropertyAccessException.
        binding = FragmentSignUpAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Incremented once per finished tryAgain run; saveAddress shows the "try later" dialog only
     * when it equals exactly 3.
     */
    private var numberOfTries = 0

    private var isFulfilledPostCode = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initialSetup runs before the CEP watcher is attached, so the setText calls in
        // fulfillFields do not start a postcode lookup.
        initialSetup()
        setupCepEditText()
        binding.addressCheckPostCode.setOnClickListener {
            getAddressPostCode(digits(binding.addressCEPEditText.text.toString()))
        }
        binding.addressContinueButton.setOnClickListener { validateFields() }
        // The upload starts as soon as the view exists, so it may still be running when the user
        // taps Continue.
        checkImages()

    }

    /**
     * True only while the upload started by checkImages is in flight; saveAddress refuses to
     * continue while it is set.
     */
    private var isLoadingImage = false

    private fun checkImages() {
        launchIO {
            isLoadingImage = true
            viewModel.uploadResidenceProofFile()
            isLoadingImage = false
        }
    }

    private fun initialSetup() {
        // The form stays empty only if the info is not complete and there is no proof image. With
        // a null address_info both tests pass (null != true, null is blank), so the state filter
        // is added. A complete address or any non-blank image goes to fulfillFields instead.
        if (viewModel.driverCreate.second.address_info?.isComplete() != true && viewModel.driverCreate.second.address_info?.residence_proof_image.isNullOrBlank()) {
            // AllCaps is appended to the existing filters, keeping any others; the prefill branch
            // never adds it.
            binding.addressStateEditText.filters =
                binding.addressStateEditText.filters + InputFilter.AllCaps()
        } else {
            fulfillFields()
        }
    }

    /**
     * Returns true for every item, so all menu selections are consumed even though only the camera
     * item navigates.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.signUpCameraItem) {
            findNavController().navigate(SignUpAddressFragmentDirections.jumpToSignUpAddressCamera())
        }
        return true
    }

    private fun fulfillFields() {
        // address_info may be null, so each field falls back to an empty string.
        with(viewModel.driverCreate.second.address_info) {
            binding.addressCEPEditText.setText(this?.postcode ?: "")
            binding.addressCityEditText.setText(this?.city ?: "")
            binding.addressComplementEditText.setText(this?.complement ?: "")
            binding.addressNeighborhoodEditText.setText(this?.neighborhood ?: "")
            binding.addressNumberEditText.setText(this?.number ?: "")
            binding.addressStreetEditText.setText(this?.address ?: "")
            binding.addressStateEditText.setText(this?.uf ?: "")
        }
    }

    private fun setupCepEditText() {
        // Each time the mask callback fires, a lookup runs with the extracted value, separately
        // from the check button.
        val cepTextWatcher =
            CepMask.insert(binding.addressCEPEditText, object : ITextChanged {
                override fun afterTextChanged(extractedValue: String) {
                    getAddressPostCode(extractedValue)
                }
            })
        binding.addressCEPEditText.addTextChangedListener(cepTextWatcher)
    }

    private fun getAddressPostCode(extractedValue: String) {
        // Progress is shown before the coroutine starts and hidden in the ui block whatever the
        // outcome.
        showProgress(true)
        launchIO {
            // Failures become ApiCall.Error: timeouts and unknown hosts become Network,
            // HttpException becomes Http, and anything else becomes Unknown.
            val call: ApiCall<AddressPostCode> = try {
                ApiCall(viewModel.getAddressPostCode(extractedValue), null)
            } catch (e: Exception) {
                val error: ApiCall.Error = when (e) {
                    is SocketTimeoutException, is UnknownHostException -> ApiCall.Error.Network(e)
                    is HttpException -> {
                        val response = e.response()
                        // The error body can be read only once
                        val response1: BaseResponse<*>? =
                            response?.errorBody()?.string()
                                ?.let {
                                    // If the error body is not valid BaseResponse JSON, the parsed
                                    // result is null and the Http error falls back to e.message().
                                    try {
                                        Gson().fromJson(
                                            it,
                                            BaseResponse::class.java
                                        )
                                    } catch (e: Exception) {
                                        null
                                    }
                                }
                        ApiCall.Error.Http(
                            e.code(),
                            response1?.message ?: e.message()
                        )
                    }
                    else -> ApiCall.Error.Unknown(e)
                }
                ApiCall(null, error)
            }
            ui {
                showProgress(false)
                // Success builds ApiCall with a null error and failure with null data, so at most
                // one handler runs.
                call.data?.let { handleSuccessfully(it) }
                call.error?.let { handleError(it) }
            }
        }
    }

    @VisibleForTesting
    internal fun handleSuccessfully(address: AddressPostCode) {
        // Only four fields are overwritten; number and complement keep what the user typed.
        binding.addressStreetEditText.setText(address.address)
        binding.addressCityEditText.setText(address.city)
        binding.addressNeighborhoodEditText.setText(address.neighborhood)
        // The field shows what getStateInitials returns for address.state, not the raw value.
        binding.addressStateEditText.setText(
            AddressPostCode.getStateInitials(
                address.state
            )
        )
    }

    @VisibleForTesting
    internal fun handleError(e: ApiCall.Error) {
        // Clears the same four fields the success path fills, so values from an earlier lookup do
        // not stay after a failed one.
        Log.e(TAG, e.message)
        binding.addressStreetEditText.setText("")
        binding.addressCityEditText.setText("")
        binding.addressNeighborhoodEditText.setText("")
        binding.addressStateEditText.setText(
            AddressPostCode.getStateInitials("")
        )
    }

    private fun validateFields() {
        // Every validator is called before the && chain, so every invalid field is flagged at once
        // instead of stopping at the first.
        val cepValid = validate(binding.addressCEPEditText, Validator.CEP)
        val streetValid = validate(binding.addressStreetEditText, Validator.NotEmpty)
        val numberValid = validate(binding.addressNumberEditText, Validator.DigitsOnly)
        val neighborhoodValid = validate(binding.addressNeighborhoodEditText, Validator.NotEmpty)
        val cityValid = validate(binding.addressCityEditText, Validator.NotEmpty)
        val stateValid = validate(binding.addressStateEditText, Validator.BRState)
        if (cepValid && streetValid && numberValid && neighborhoodValid && cityValid && stateValid) {
            saveAddress()
        }

    }

    @VisibleForTesting
    internal fun saveAddress() {
        // The address is saved into the view model first. The branches are then checked in order,
        // so reaching three tries wins even if the images were sent. Example: numberOfTries = 3
        // and imagesSent() true still only shows the dialog.
        launchIO {
            viewModel.saveAddress(buildAddress())
            when {
                numberOfTries == 3 -> {
                    ui {
                        context?.neutralDialog(
                            getStringRes(R.string.try_again_later_msg)
                        )
                    }
                }
                isLoadingImage -> {
                    ui {
                        context?.neutralDialog(
                            getStringRes(R.string.try_again_msg)
                        )
                    }
                }
                // A null address_info or imagesSent() false falls through to the retry dialog.
                viewModel.driverCreate.second.address_info?.imagesSent() == true -> {
                    sendAddressInfo()
                }
                else -> {
                    ui { showTryAgainDialog() }
                }
            }
        }
    }

    @VisibleForTesting
    internal fun showTryAgainDialog() {
        // Choosing retry in the dialog runs tryAgain, which uploads again and then calls
        // saveAddress.
        context?.tryAgainDialog(
            getStringRes(R.string.try_again_msg)
        ) {
            tryAgain()
        }
    }

    private suspend fun sendAddressInfo() {
        // A new User is built with only address_info set here, so the edit request is built just
        // from the stored address.
        val driverDocument = User()
        driverDocument.address_info = viewModel.driverCreate.second.address_info
        ui { showProgress(true) }
        val call: ApiCall<BaseResponse<*>> = try {
            ApiCall(viewModel.editDriver(driverDocument), null)
        } catch (e: Exception) {
            val error: ApiCall.Error = when (e) {
                is SocketTimeoutException, is UnknownHostException -> ApiCall.Error.Network(e)
                is HttpException -> {
                    val response = e.response()
                    // The error body can be read only once
                    val response1: BaseResponse<*>? =
                        response?.errorBody()?.string()
                            ?.let {
                                try {
                                    Gson().fromJson(
                                        it,
                                        BaseResponse::class.java
                                    )
                                } catch (e: Exception) {
                                    null
                                }
                            }
                    ApiCall.Error.Http(
                        e.code(),
                        response1?.message ?: e.message()
                    )
                }
                else -> ApiCall.Error.Unknown(e)
            }
            ApiCall(null, error)
        }

        // A transport error message takes priority. Otherwise a response with success false gives
        // its message, and success gives null. Example: success false with a blank message is
        // still treated as success below and navigates.
        val message: String? = call.error?.message ?: call.data?.let {
            if (it.success) null else {
                it.message
            }
        }

        ui {
            showProgress(false)
            if (message.isNullOrBlank())
                findNavController().navigate(SignUpAddressFragmentDirections.navigateToStatusManager())
            else
                context?.neutralDialog(message)
        }
    }

    @VisibleForTesting
    internal fun tryAgain() {
        launchIO {
            ui { showProgress(true) }
            // A null path means the upload failed, and the user gets the retry message instead of
            // another save.
            val path = viewModel.uploadResidenceProofFile()
            ui {
                if (path == null) {
                    context?.neutralDialog(
                        getStringRes(R.string.try_again_msg)
                    )
                } else {
                    // saveAddress launches its own IO coroutine, so calling it from the ui block
                    // does not block the main thread.
                    saveAddress()
                }
                showProgress(false)
            }
            // Counted whether or not the upload succeeded.
            numberOfTries++
        }
    }

    /**
     * The CEP is stored as digits only; the other fields are taken as typed, and complement is
     * passed by name.
     */
    private fun buildAddress(): User.AddressInfo =
        User.AddressInfo(
            digits(binding.addressCEPEditText.text.toString()),
            binding.addressStreetEditText.text.toString(),
            binding.addressNumberEditText.text.toString(),
            binding.addressCityEditText.text.toString(),
            binding.addressNeighborhoodEditText.text.toString(),
            binding.addressStateEditText.text.toString(),
            complement = binding.addressComplementEditText.text.toString()
        )

    override fun onBackPressed(): Boolean {
        // With a complete stored address this navigates to the status manager and then still
        // returns super.onBackPressed()'s result.
        if (viewModel.driverCreate.second.address_info?.isComplete() == true) {
            findNavController().navigate(SignUpAddressFragmentDirections.navigateToStatusManager())
        }
        return super.onBackPressed()
    }

    companion object {
        /**
         * Log tag used by handleError.
         */
        const val TAG = "DriverRegisterAddress"
    }
}
