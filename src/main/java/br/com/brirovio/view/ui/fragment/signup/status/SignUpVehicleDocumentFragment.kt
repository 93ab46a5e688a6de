/*
 * Collects the vehicle registration data of the sign-up flow, pre-filling the form from the first
 * vehicle in the activity-scoped view model's driverCreate user. When the view is created, it
 * starts a document image upload in the background. On continue it validates every field and
 * stores the built vehicle in the view model. It then sends the vehicles to the server once the
 * images are sent, or shows a retry dialog. isLoadingImage and numberOfTries link the upload,
 * tryAgain and saveVehicleDocument, and decide which branch saveVehicleDocument takes.
 */
package br.com.brirovio.view.ui.fragment.signup.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import br.com.brirovio.R
import br.com.brirovio.databinding.FragmentSignUpVehicleDocumentBinding
import br.com.brirovio.model.entity.api.BaseResponse
import br.com.brirovio.model.entity.api.User
import br.com.brirovio.model.entity.api.driverregister.Vehicle
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.util.digits
import br.com.brirovio.util.getString as getResString
import br.com.brirovio.util.getStringArray
import br.com.brirovio.util.neutralDialog
import br.com.brirovio.util.setMask
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.util.tryAgainDialog
import br.com.brirovio.util.ui
import br.com.brirovio.util.validation.CNPJValidator
import br.com.brirovio.util.validation.CPFValidator
import br.com.brirovio.util.validation.Validator
import br.com.brirovio.util.validation.validate
import br.com.brirovio.view.ui.fragment.signup.BaseSignUpFragment
import com.google.gson.Gson
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

class SignUpVehicleDocumentFragment : BaseSignUpFragment() {

    lateinit var binding: FragmentSignUpVehicleDocumentBinding
    /**
     * Shared with the activity, so driverCreate and upload state outlive this fragment;
     * driverCreate.second is the user whose first vehicles_info entry drives the whole form.
     */
    val viewModel: SignUpStatusViewModel by activityViewModels()
    /**
     * Raised once per tryAgain run; saveVehicleDocument shows the try-later dialog when it equals
     * 3.
     */
    private var numberOfTries: Int = 0
    private var selectedState: String? = null
    /**
     * True while the upload started by checkImages is running, so saveVehicleDocument shows a
     * retry message instead of proceeding.
     */
    private var isLoadingImage: Boolean = false

    override val menuId: Int? = R.menu.sign_up_menu

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignUpVehicleDocumentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initialSetup runs before the radio listener is attached below, so fulfillFields sets
        // field visibility itself rather than through the listener.
        initialSetup()
        setStates()
        setCondumotoVisibility()
        checkImages()
        binding.vehicleDocumentContinueButton.setOnClickListener { validateFields() }
        binding.vehicleDocumentCpfEditText.setMask("[000].[000].[000]-[00]")
        binding.vehicleDocumentCnpjEditText.setMask("[00].[000].[000]/[0000]-[00]")
        // The listener fires on both checking and unchecking this button, so this one listener
        // switches between the CPF and CNPJ fields in both directions.
        binding.vehicleDocumentPhysicalRadioButton.setOnCheckedChangeListener { buttonView, isChecked ->
            switchOwnerDataInfoVisibility(isChecked)
        }
    }

    private fun setCondumotoVisibility(){
            // Visible only when the first vehicle has the motorcycle type; with no vehicles the
            // chain yields null and falls back to false, hiding the field.
            val isVisible = viewModel.driverCreate.second.vehicles_info?.firstOrNull()
                ?.let { it.vehicle_type == Vehicle.MotorCycle.type }
                ?: false
            if (isVisible.not()){
                binding.vehicleDocumentCondumotoLabel.visibility = View.GONE
                binding.vehicleDocumentCondumotoEditText.visibility = View.GONE
            }else{
                binding.vehicleDocumentCondumotoLabel.visibility = View.VISIBLE
                binding.vehicleDocumentCondumotoEditText.visibility = View.VISIBLE
            }
    }

    private fun checkImages() {
        launchIO {
            isLoadingImage = true
            viewModel.uploadVehicleDocumentFile()
            isLoadingImage = false
        }
    }

    private fun initialSetup() {
        // Pre-fills when the first vehicle is complete or already has a document image; otherwise
        // the form starts empty.
        if (viewModel.driverCreate.second.vehicles_info?.firstOrNull()?.isComplete() == true ||
            viewModel.driverCreate.second.vehicles_info?.firstOrNull()?.document_image.isNullOrBlank().not()
        ) {
            fulfillFields()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item is reported as handled, but only the camera item navigates.
        if (item.itemId == R.id.signUpCameraItem) {
            findNavController().navigate(
                SignUpVehicleDocumentFragmentDirections.jumpToVehicleDocumentCamera()
            )
        }
        return true
    }

    private fun fulfillFields() {
        // Uses let rather than ?.let, so the block also runs with no vehicle, and each text field
        // then gets an empty string.
        viewModel.driverCreate.second.vehicles_info?.firstOrNull().let { it ->
            binding.vehicleDocumentRenavamEditText.setText(it?.vehicle_register ?: "")
            binding.vehicleDocumentManufacturerEditText.setText(it?.vehicle_manufacturer ?: "")
            binding.vehicleDocumentYearEditText.setText(it?.vehicle_year ?: "")
            binding.vehicleDocumentModelEditText.setText(it?.vehicle_model ?: "")
            binding.vehicleDocumentOwnerEditText.setText(it?.vehicle_owner ?: "")
            binding.vehicleDocumentPlateEditText.setText(it?.vehicle_plate ?: "")

            // Both radio buttons and the field visibility come from the same classification, so
            // exactly one button is checked.
            binding.vehicleDocumentPhysicalRadioButton.isChecked = checkPersonType(it?.vehicle_owner_document) == PERSON_PHYSICAL
            binding.vehicleDocumentJuridicalRadioButton.isChecked = checkPersonType(it?.vehicle_owner_document) == PERSON_JURIDICAL
            switchOwnerDataInfoVisibility(checkPersonType(it?.vehicle_owner_document) == PERSON_PHYSICAL)
            // Only one of the two helpers returns the document. For example, a valid CNPJ fills
            // the CNPJ field, and the CPF field gets an empty string.
            binding.vehicleDocumentCpfEditText.setText(fulfillCPFField(it) ?: "")
            binding.vehicleDocumentCnpjEditText.setText(fulfillCNPJField(it) ?: "")

            binding.vehicleDocumentStateTextView.setText(it?.region ?: "")
            // The Condumoto value is restored only for motorcycles, which matches when
            // setCondumotoVisibility shows the field.
            if(it?.vehicle_type == Vehicle.MotorCycle.type){
                binding.vehicleDocumentCondumotoEditText.setText(it?.antt_cpf ?: "")
            }

        }
    }

    /**
     * Returns the stored owner document only when it classifies as physical, which includes any
     * document that is neither a valid CPF nor a valid CNPJ.
     */
    private fun fulfillCPFField(driverInfo: User.VehiclesInfo?): String? {
        return if (checkPersonType(driverInfo?.vehicle_owner_document) == PERSON_PHYSICAL) {
            driverInfo?.vehicle_owner_document
        } else {
            null
        }
    }

    private fun fulfillCNPJField(driverInfo: User.VehiclesInfo?): String? {
        return if (checkPersonType(driverInfo?.vehicle_owner_document) == PERSON_JURIDICAL) {
            driverInfo?.vehicle_owner_document
        } else {
            null
        }
    }

    // Documents that are neither a valid CPF nor a valid CNPJ count as physical person
    private fun checkPersonType(document: String?): Int {
        // CPF is tested first, so a string accepted by both validators counts as physical.
        if (CPFValidator.isValid(document)) {
            return PERSON_PHYSICAL
        }
        if (CNPJValidator.isValid(document)) {
            return PERSON_JURIDICAL
        }
        return PERSON_PHYSICAL
    }

    private fun validateFields() {
        // Every validate call runs into its own variable before the && chain, so short-circuiting
        // never skips a field's check.
        val renavam = binding.vehicleDocumentRenavamEditText.validate(Validator.CarLicenseNumber)
        val manufacturer =
            binding.vehicleDocumentManufacturerEditText.validate(Validator.NotEmpty)
        val year = binding.vehicleDocumentYearEditText.validate(Validator.Year)
        val model = binding.vehicleDocumentModelEditText.validate(Validator.NotEmpty)
        // Only the document field matching the checked radio button is validated.
        val document = if (binding.vehicleDocumentPhysicalRadioButton.isChecked) {
            binding.vehicleDocumentCpfEditText.validate(Validator.CPF)
        } else {
            binding.vehicleDocumentCnpjEditText.validate(Validator.CNPJ)
        }
        val documentOwner = binding.vehicleDocumentOwnerEditText.validate(Validator.NotEmpty)
        val plate = binding.vehicleDocumentPlateEditText.validate(Validator.CarPlate)
        val selectedState = binding.vehicleDocumentStateSpinner.validate(Validator.BRState)
        val isCondumoto = viewModel.driverCreate.second.vehicles_info?.firstOrNull()
            ?.let { it.vehicle_type ==   Vehicle.MotorCycle.type}?: false

        // Non-motorcycle vehicles skip this check by counting it as passed.
        val condumoto = if(isCondumoto) binding.vehicleDocumentCondumotoEditText.validate(Validator.NotEmpty) else true

        if (renavam
            && manufacturer
            && year
            && model
            && documentOwner
            && plate
            && document
            && selectedState
            && condumoto)
            saveVehicleDocument()
    }

    /**
     * Always stores the built vehicle in the view model first. Then the branches are tested in
     * order: the try limit, a running image upload, images already sent (which goes on to the
     * server), and otherwise a retry dialog.
     */
    fun saveVehicleDocument() {
        launchIO {
            val document = buildVehicleDocument()
            viewModel.saveVehicleDocument(document)

            when {
                numberOfTries == 3 -> ui {
                    context?.neutralDialog(getResString(R.string.try_again_later_msg))
                }
                isLoadingImage -> ui { context?.neutralDialog(getResString(R.string.try_again_msg)) }
                // imagesSent is read from the first vehicle after saveVehicleDocument has stored
                // the new document.
                viewModel.driverCreate.second?.vehicles_info?.firstOrNull()?.imagesSent() == true -> sendVehicleInfo()
                else -> ui { showTryAgainDialog() }
            }
        }
    }

    fun showTryAgainDialog() {
        // tryAgain is passed as the dialog's retry action.
        context?.tryAgainDialog(getResString(R.string.try_again_msg), ::tryAgain)
    }

    private suspend fun sendVehicleInfo() {
        // Sends a new User that carries only vehicles_info, not the rest of the driver data.
        val user = User()
        user.vehicles_info = viewModel.driverCreate.second.vehicles_info

        // The vehicle type is taken from the cached user
        user.vehicles_info?.firstOrNull()?.vehicle_type = BrirovioSharedPref.user.get()?.vehicles_info?.firstOrNull()?.vehicle_type

        ui { showProgress(true) }
        // Exceptions become ApiCall errors. Timeouts and unknown hosts map to Network, HTTP
        // failures to Http with the status code, and anything else to Unknown.
        val result = try {
            ApiCall<BaseResponse<*>>(viewModel.editDriver(user), null)
        } catch (e: Exception) {
            val error = when (e) {
                is SocketTimeoutException, is UnknownHostException -> ApiCall.Error.Network(e)
                is HttpException -> {
                    // The error body may carry a server message
                    val res = e.response()?.errorBody()?.string()?.let {
                        try {
                            Gson().fromJson(it, BaseResponse::class.java)
                        } catch (parseError: Exception) {
                            null
                        }
                    }
                    ApiCall.Error.Http(e.code(), res?.message ?: e.message())
                }
                else -> ApiCall.Error.Unknown(e)
            }
            ApiCall<BaseResponse<*>>(null, error)
        }
        // A transport error's message takes priority; a response's message counts only when
        // success is false. A null or blank result leads to the status manager screen.
        val message = with(result) { error?.message ?: data?.takeIf { it.success.not() }?.message }

        ui {
            showProgress(false)
            if (message.isNullOrBlank()) {
                findNavController().navigate(SignUpVehicleDocumentFragmentDirections.navigateToStatusManager())
            } else {
                context?.neutralDialog(message)
            }
        }
    }

    fun tryAgain() {
        launchIO {
            ui { showProgress(true) }
            // A null result is treated as a failed upload; otherwise saveVehicleDocument runs
            // again and re-checks all its branches.
            val result = viewModel.uploadVehicleDocumentFile()
            ui {
                if (result == null) {
                    context?.neutralDialog(getResString(R.string.try_again_msg))
                } else {
                    saveVehicleDocument()
                }
                showProgress(false)
            }
            // Counted on every attempt, whether the upload succeeded or failed.
            numberOfTries++
        }
    }

    /**
     * Reads the current field texts. The state comes from the state text view, and the owner
     * document from whichever of the CPF and CNPJ fields matches the radio choice.
     */
    private fun buildVehicleDocument(): User.VehiclesInfo {
        val plate = binding.vehicleDocumentPlateEditText.text.toString()
        val manufacturer = binding.vehicleDocumentManufacturerEditText.text.toString()
        val model = binding.vehicleDocumentModelEditText.text.toString()
        val renavam = binding.vehicleDocumentRenavamEditText.text.toString()
        val year = binding.vehicleDocumentYearEditText.text.toString()
        val documentOwner = binding.vehicleDocumentOwnerEditText.text.toString()
        val selectedState = binding.vehicleDocumentStateTextView.text.toString()
        val ownerDocument = if (binding.vehicleDocumentPhysicalRadioButton.isChecked) {
            binding.vehicleDocumentCpfEditText.text.toString().digits()
        } else {
            binding.vehicleDocumentCnpjEditText.text.toString().digits()
        }
        val isCondumoto = viewModel.driverCreate.second.vehicles_info?.firstOrNull()
            ?.let { it.vehicle_type ==   Vehicle.MotorCycle.type}?: false
        // Null for non-motorcycles, so antt_cpf is only filled when the field was shown.
        val condumoto = if(isCondumoto) binding.vehicleDocumentCondumotoEditText.text.toString() else null

        // vehicle_type is not passed here; sendVehicleInfo sets it on the first vehicle from the
        // cached user before sending.
        return User.VehiclesInfo(
            vehicle_plate = plate,
            vehicle_manufacturer = manufacturer,
            vehicle_model = model,
            vehicle_owner_document = ownerDocument,
            vehicle_register = renavam,
            vehicle_year = year,
            vehicle_owner = documentOwner,
            antt_cpf = condumoto,
            region = selectedState)
    }

    private fun setStates() {
        // The dropdown lists the brazilian_states array, and a tap stores the chosen entry by its
        // position in that array.
        val states = getStringArray(R.array.brazilian_states)
        val adapter =
            ArrayAdapter(requireContext(), R.layout.item_simple_dropdown, states)
        binding.vehicleDocumentStateTextView.setAdapter(adapter)
        binding.vehicleDocumentStateTextView.setOnItemClickListener { parent, view, position, id ->
            selectedState = states[position]
        }
    }

    /**
     * Shows the CPF pair when true and the CNPJ pair otherwise, so only one owner document input
     * is visible at a time.
     */
    private fun switchOwnerDataInfoVisibility(isVisibleCPF: Boolean) {
        setOwnerDataInfoVisibility(
            isVisibleCPF,
            listOf(
                binding.vehicleDocumentCpfLabel,
                binding.vehicleDocumentCpfEditText
            )
        )
        setOwnerDataInfoVisibility(
            isVisibleCPF.not(),
            listOf(
                binding.vehicleDocumentCnpjLabel,
                binding.vehicleDocumentCnpjEditText
            )
        )
    }

    private fun setOwnerDataInfoVisibility(visible: Boolean, views: List<View>) {
        // INVISIBLE keeps the hidden views' space, unlike the GONE used for the Condumoto field.
        val visibility = if (visible) View.VISIBLE else View.INVISIBLE
        views.forEach {
            it.visibility = visibility
        }
    }

    companion object {
        /**
         * Results of checkPersonType, compared only against each other to pick the radio button
         * and field.
         */
        private const val PERSON_PHYSICAL = 0
        private const val PERSON_JURIDICAL = 1
    }
}
