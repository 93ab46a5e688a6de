/*
 * Lets the user choose a vehicle type during the initial sign-up and sends it to the server. When
 * the view is created, it highlights the button that matches the vehicle type already stored in
 * the activity-scoped view model. Each button saves its type and calls updateDriver through
 * ApiCall inside launchIO. Back on the UI thread, it either moves to the region screen or shows
 * the returned message in a dialog.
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
import br.com.brirovio.databinding.FragmentSignUpInitialVehicleBinding
import br.com.brirovio.model.entity.api.driverregister.DriverCreate
import br.com.brirovio.model.entity.api.driverregister.Vehicle
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.util.neutralDialog
import br.com.brirovio.util.ui
import br.com.brirovio.view.ui.fragment.signup.BaseSignUpFragment

import com.google.android.material.button.MaterialButton

class SignUpInitialVehicleFragment : BaseSignUpFragment() {

    /**
     * Scoped to the hosting activity, so this is the same view model instance that other fragments
     * of that activity get.
     */
    val viewModel: SignUpInitialViewModel by activityViewModels()
    lateinit var binding: FragmentSignUpInitialVehicleBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): NestedScrollView {
        binding = FragmentSignUpInitialVehicleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkButtonsStatus()
        setupButtonsClicks()
    }

    private fun checkButtonsStatus() {
        // The cast throws if third is not DriverCreate.LastSteps. A type that matches none of the
        // three leaves every button unstyled.
        val vehicle = (viewModel.driverCreate.third as DriverCreate.LastSteps).vehicle_type
        when (vehicle) {
            Vehicle.Car.type -> setButtonColor(binding.signUpVehicleCar)
            Vehicle.MotorCycle.type -> setButtonColor(binding.signUpVehicleMotorcycle)
            Vehicle.Van.type -> setButtonColor(binding.signUpVehicleVan)
        }
    }

    private fun setupButtonsClicks() {
        binding.signUpVehicleCar.setOnClickListener { setVehicleType(Vehicle.Car) }
        binding.signUpVehicleMotorcycle.setOnClickListener { setVehicleType(Vehicle.MotorCycle) }
        binding.signUpVehicleVan.setOnClickListener { setVehicleType(Vehicle.Van) }
    }

    /**
     * Styles one button as selected; nothing here resets the other buttons.
     */
    private fun setButtonColor(button: MaterialButton) {
        button.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.brirovio))
        button.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        button.setIconTintResource(R.color.white)
    }

    private fun setVehicleType(vehicle: Vehicle) {
        updateDriver(vehicle)
    }

    private fun updateDriver(vehicle: Vehicle) {
        launchIO {

            // Saved before the update, which takes no arguments of its own.
            viewModel.saveVehicle(vehicle)

            val call = ApiCall { viewModel.updateDriver() }

            // Error message, or the response's own message when the update did not succeed
            val message = call.error?.message ?: if (call.data?.success != false) null else call.data?.message

            ui {
                showProgress(false)

                // A blank message also counts as success, so success=false with a blank message
                // still navigates.
                if (message.isNullOrBlank()) {
                    findNavController().navigate(R.id.navSignUpRegion)
                } else {
                    // If the fragment is already detached, context is null and no dialog is shown.
                    context?.neutralDialog(message)
                }
            }
        }
    }
}
