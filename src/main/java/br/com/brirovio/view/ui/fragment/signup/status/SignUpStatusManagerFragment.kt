/*
 * Shows the driver's sign-up sections as cards and lets each card open its step. It draws the
 * cards once from the stored draft, then asks the view model to refresh the user from the server
 * and draws them again. setCards reads each section's completeness from the draft user, setCard
 * maps it to one of three card styles, and the OK button is enabled only while the whole user
 * reports complete.
 */
package br.com.brirovio.view.ui.fragment.signup.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import br.com.brirovio.R
import br.com.brirovio.databinding.FragmentSignUpStatusManagerBinding
import br.com.brirovio.databinding.LayoutDriverRegisterStatusManagerCardBinding
import br.com.brirovio.util.DriverRegisterStatusManagerHelper
import br.com.brirovio.util.ui
import br.com.brirovio.view.ui.fragment.signup.BaseSignUpFragment

/**
 * Hub of the sign-up steps: one card per section of the driver, showing whether it is empty,
 * started or done; a card opens its step, and OK goes on to the validation screen.
 */
class SignUpStatusManagerFragment : BaseSignUpFragment() {

    lateinit var binding: FragmentSignUpStatusManagerBinding
    /**
     * Scoped to the activity, so it shares the draft with the section steps these cards open.
     */
    val viewModel: SignUpStatusViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): NestedScrollView {
        binding = FragmentSignUpStatusManagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.statusManagerOkButton.setOnClickListener {
            findNavController().navigate(R.id.navSignUpValidation)
        }
        // The first drawing uses the stored draft right away. The second one runs after
        // updateUser, which replaces the draft user with the server's user; if that request fails,
        // the stored user is kept and the redraw shows the same states.
        setCards()
        launchIO {
            viewModel.updateUser()
            ui { setCards() }
        }
    }

    private fun setCards() {
        val user = viewModel.driverCreate.second
        // Only the first vehicle decides the vehicle-document card; any further vehicles are
        // ignored here.
        val vehicle = user.vehicles_info?.firstOrNull()
        with(binding) {
            setCard(statusManagerPersonalInfoCard, R.string.driver_register_status_manager_personal_info,
                R.drawable.meus_dados_white_18, R.id.navSignUpPersonalInfo,
                user.personal_info?.isComplete(), user.personal_info?.isInitializedNotCompleted())
            setCard(statusManagerCnhCard, R.string.driver_register_status_manager_cnh,
                R.drawable.ic_cnh_min, R.id.navSignUpCnh,
                user.license_info?.isComplete(), user.license_info?.isInitializedNotCompleted())
            setCard(statusManagerCompanyCard, R.string.driver_register_status_manager_company,
                R.drawable.ic_local_shipping_black_24dp, R.id.navSignUpCompany,
                user.company_info?.isComplete(), user.company_info?.isInitializedNotCompleted())
            setCard(statusManagerVehicleDocumentCard, R.string.driver_register_status_manager_vehicle_document,
                R.drawable.ic_crlv_min, R.id.navSignUpVehicleDocument,
                vehicle?.isComplete(), vehicle?.isInitializedNotCompleted())
            setCard(statusManagerBankAccountDataCard, R.string.driver_register_status_manager_bank_account,
                R.drawable.ic_monetization_filled_18dp, R.id.navSignUpBank,
                user.financial_info?.isComplete(), user.financial_info?.isInitializedNotCompleted())
            setCard(statusManagerAddressCard, R.string.driver_register_status_manager_address,
                R.drawable.ic_place_black_18dp, R.id.navSignUpAddress,
                user.address_info?.isComplete(), user.address_info?.isInitializedNotCompleted())
            // The OK button is enabled only when the user as a whole reports complete, whatever
            // the individual cards show.
            statusManagerOkButton.isEnabled = user.isComplete()
        }
    }

    private fun setCard(
        card: LayoutDriverRegisterStatusManagerCardBinding,
        @StringRes title: Int,
        @DrawableRes icon: Int,
        @IdRes destination: Int,
        done: Boolean?,
        started: Boolean?
    ) {
        val text = getString(title)
        // Done takes precedence over started. A null flag, meaning the section is missing from the
        // draft, is treated like false and falls through to the not-initialized style.
        when {
            done == true -> DriverRegisterStatusManagerHelper.setToDoneStatus(card, text, icon)
            started == true -> DriverRegisterStatusManagerHelper.setToInitializedNotCompletedStatus(card, text, icon)
            else -> DriverRegisterStatusManagerHelper.setToNotInitializedStatus(card, text, icon)
        }
        // Every card navigates to its step whatever its status, so a finished section can still be
        // reopened and edited.
        card.root.setOnClickListener { findNavController().navigate(destination) }
    }
}
