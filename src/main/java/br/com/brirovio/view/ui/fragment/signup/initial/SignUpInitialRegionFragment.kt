/*
 * Lets a sign-up user choose a macro region from a dropdown filled by the shared view model, then
 * either saves it and updates the driver or, for the other-region choice, records a prospect with
 * free text. onViewCreated wires the next button and observes the region list. setRegions builds
 * the adapter and preselects any region matching the stored macro sector. validateFields picks the
 * save path, and the save methods run their work through launchIO and switch back with ui for
 * progress, dialogs and navigation. selectedRegionRegister is the state all these paths share.
 */
package br.com.brirovio.view.ui.fragment.signup.initial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import br.com.brirovio.R
import br.com.brirovio.databinding.FragmentSignUpInitialRegionBinding
import br.com.brirovio.model.entity.api.BaseResponse
import br.com.brirovio.model.entity.api.MacroRegionRegister
import br.com.brirovio.model.entity.api.driverregister.DriverCreate
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.util.getString
import br.com.brirovio.util.neutralDialog
import br.com.brirovio.util.ui
import br.com.brirovio.util.validation.Validator
import br.com.brirovio.util.validation.validate
import br.com.brirovio.view.ui.fragment.signup.BaseSignUpFragment
import com.google.gson.Gson
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

class SignUpInitialRegionFragment : BaseSignUpFragment() {

    lateinit var binding: FragmentSignUpInitialRegionBinding
    /**
     * Scoped to the activity, so region lists and driver data are shared with the other sign-up
     * fragments in the same activity.
     */
    val viewModel by activityViewModels<SignUpInitialViewModel>()
    /**
     * Set by the dropdown item click or by the preselection in setRegions, and stays null until
     * one of them runs.
     */
    private var selectedRegionRegister: MacroRegionRegister? = null

    private val isOtherRegion: Boolean
        get() = selectedRegionRegister == MacroRegionRegister.OTHER

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): NestedScrollView {
        binding = FragmentSignUpInitialRegionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The extra input starts hidden and is shown only when the dropdown click selects the
        // other region.
        binding.signUpRegionOtherInput.visibility = View.GONE
        binding.signUpRegionNext.setOnClickListener { validateFields() }
        viewModel.regions.observe(viewLifecycleOwner, Observer(::setRegions))
    }

    private fun validateFields() {
        // Both checks run before they are combined, so both fields can show their errors at the
        // same time.
        val isRegionNameValid = validate(binding.signUpRegionInput, Validator.NotEmpty)
        val isOtherRegionValid =
            if (isOtherRegion) validate(binding.signUpRegionOtherInput, Validator.NotEmpty)
            else true
        if (!isRegionNameValid || !isOtherRegionValid) return
        when {
            isOtherRegion -> {
                // Needs an attached context, and the prospect save is passed to the dialog as its
                // action instead of running at once.
                context?.let { ctx ->
                    ctx.neutralDialog(
                        br.com.brirovio.util.getString(R.string.driver_register_occupation_area_others_selected_msg)
                    ) {
                        saveProspect(
                            selectedRegionRegister!!,
                            binding.signUpRegionOtherInput.getString()
                        )
                    }
                }
            }
            else -> saveRegion(selectedRegionRegister!!)
        }
    }

    /**
     * Runs on every emission of regions and replaces both the adapter and the click listener each
     * time.
     */
    private fun setRegions(regions: List<MacroRegionRegister>) {
        val simpleListAdapter = ArrayAdapter(
            requireContext(),
            R.layout.item_simple_dropdown,
            regions.map { it.name }
        )
        binding.signUpRegionInputTextView.setAdapter(simpleListAdapter)
        binding.signUpRegionInputTextView.setOnItemClickListener { adapterView, view, position, id ->
            selectedRegionRegister = regions[position]
            binding.signUpRegionOtherInput.visibility =
                if (isOtherRegion) View.VISIBLE else View.GONE
        }
        // The as cast throws unless driverCreate.third is a LastSteps. When some id equals
        // macro_sector, that name is filled in without filtering, but the other-input visibility
        // is not updated here.
        regions.firstOrNull {
            it.id == (viewModel.driverCreate.third as DriverCreate.LastSteps).macro_sector
        }?.let {
            binding.signUpRegionInputTextView.setText(it.name, false)
            selectedRegionRegister = it
        }
    }

    private fun saveProspect(region: MacroRegionRegister, area: String) {
        launchIO {
            // The progress indicator is shown on the UI thread before the prospect call and hidden
            // after it returns.
            ui { showProgress(true) }
            viewModel.saveProspect(region, area)
            ui { showProgress(false) }
        }
    }

    private fun saveRegion(macroRegionRegister: MacroRegionRegister) {
        updateDriver(macroRegionRegister)
    }

    private fun updateDriver(macroRegionRegister: MacroRegionRegister) {
        launchIO {
            // The region is stored in the view model before the driver update request is made.
            viewModel.saveRegion(macroRegionRegister)
            val call: ApiCall<BaseResponse<*>> = try {
                ApiCall(viewModel.updateDriver(), null)
            } catch (e: Exception) {
                // Map the failure to a network, HTTP or unknown error
                val error: ApiCall.Error = when (e) {
                    is SocketTimeoutException, is UnknownHostException -> ApiCall.Error.Network(e)
                    is HttpException -> {
                        // The error body is parsed as a BaseResponse, and a failed parse gives
                        // null. For example, a 400 whose body has a message gives Http(400, that
                        // message), while an unparsable body falls back to the exception's own
                        // message.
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
                ApiCall(null, error)
            }
            // A thrown error's message wins. Otherwise a response whose success is not true
            // supplies its own message. A successful response gives null.
            val errorMessage = call.error?.message
                ?: if (call.data?.success != true) call.data?.message else null
            ui {
                showProgress(false)
                when {
                    !errorMessage.isNullOrBlank() -> {
                        context?.neutralDialog(errorMessage)
                    }
                    else -> {
                        // Navigation happens only when no non-blank error message was found.
                        findNavController().navigate(R.id.navSignUpCriminalRecord)
                    }
                }
            }
        }
    }
}
