/*
 * Shows five checkable items and enables the Next button only when all of them are checked;
 * pressing Next navigates to navSignUpName. Every check change re-runs checkProceed, and it also
 * runs once after the listeners are attached, so the button starts out matching the current
 * states. A back-press callback bound to the view lifecycle replaces normal back navigation with a
 * sign-out confirmation dialog. The view model is obtained at activity scope, so it is shared with
 * other fragments of the same activity, but this class never reads it.
 */
package br.com.brirovio.view.ui.fragment.signup.initial

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import br.com.brirovio.R
import br.com.brirovio.databinding.FragmentSignUpInitialGetStartedBinding
import br.com.brirovio.model.service.BrirovioRestService
import br.com.brirovio.util.getString
import br.com.brirovio.view.ui.activity.signup.SignUpActivity
import br.com.brirovio.view.ui.fragment.signup.BaseSignUpFragment

class SignUpInitialGetStartedFragment : BaseSignUpFragment() {
    /**
     * Assigned in onCreateView, so onViewCreated and the listeners it installs can use it without
     * null checks.
     */
    lateinit var binding: FragmentSignUpInitialGetStartedBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): NestedScrollView {
        binding = FragmentSignUpInitialGetStartedBinding.inflate(inflater, container, false)
        return binding.root
    }

    val viewModel: SignUpInitialViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.signUpGeStartedNext.setOnClickListener { gotoNextStep() }
        binding.signUpGeStartedCNPJ.setOnCheckedChangeListener { _, _ -> checkProceed() }
        binding.signUpGeStartedCNPJCategory.setOnCheckedChangeListener { _, _ -> checkProceed() }
        binding.signUpGeStartedCriminalRecord.setOnCheckedChangeListener { _, _ -> checkProceed() }
        binding.signUpGeStartedDriverLicense.setOnCheckedChangeListener { _, _ -> checkProceed() }
        binding.signUpGeStartedInvoice.setOnCheckedChangeListener { _, _ -> checkProceed() }

        checkProceed()

        /**
         * OnBackPressed callback
         */
        lifecycleActivity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            showLogOutDialog()
        }
    }

    // Asks the user to confirm signing out
    private fun showLogOutDialog() {
        AlertDialog.Builder(requireContext()).setTitle(R.string.logout_dialog_title)
            .setMessage(R.string.logout_dialog_message)
            .setPositiveButton(R.string.yes.getString()) { di: DialogInterface, i: Int ->
                di.dismiss()
                // The dialog is dismissed before user data is cleared. If the host is not a
                // SignUpActivity, the as? cast yields null and no navigation to sign-in follows.
                BrirovioRestService.clearUserData()
                (lifecycleActivity as? SignUpActivity)?.gotoSignIn()
            }
            .setNegativeButton(R.string.no.getString()) { di: DialogInterface, i: Int ->
                di.dismiss()
            }
            .show()
    }

    private fun checkProceed() {
        // The button is enabled only if all five are checked. For example, four checked and one
        // unchecked leaves it disabled.
        binding.signUpGeStartedNext.isEnabled =
            (binding.signUpGeStartedCNPJ.isChecked &&
                binding.signUpGeStartedCNPJCategory.isChecked &&
                binding.signUpGeStartedCriminalRecord.isChecked &&
                binding.signUpGeStartedDriverLicense.isChecked &&
                binding.signUpGeStartedInvoice.isChecked)
    }

    private fun gotoNextStep() {
        // Navigates by destination id directly rather than through a generated directions action.
        findNavController().navigate(R.id.navSignUpName)
    }
}
