/*
 * Keeps the user on a splash screen until two runtime permissions are granted, GPS is on and the
 * stored login state has been checked. On each resume it requests any missing permissions. The
 * result callback checks them again and warns about location before phone state. It also sets a
 * flag so the resume that follows does not request them again. Once nothing is missing, it checks
 * GPS and offers to open location settings if GPS is off. Then it either navigates to sign-in or
 * runs the view model's login check and hands the result to the hosting SignInActivity. Declining
 * any warning finishes the whole task through finishAffinity.
 */
package br.com.brirovio.view.ui.fragment.signin

import android.Manifest
import android.content.Context.LOCATION_SERVICE
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import br.com.brirovio.R
import br.com.brirovio.databinding.FragmentSignInSplashBinding
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.util.ui
import br.com.brirovio.view.ui.BrirovioFragment
import br.com.brirovio.view.ui.activity.signin.SignInActivity

class SignInSplashFragment : BrirovioFragment() {

    companion object {
        private val requiredPermissions: Array<String> = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
        )
    }

    lateinit var binding: FragmentSignInSplashBinding

    private val viewModel: SignInViewModel by activityViewModels()
    private var permissionResultHandled = false
    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * constructed, before it is started.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(), ::handlePermissionResult
    )

    private fun getNotGrantedPermissions(): List<String> =
        requiredPermissions.filter {
            // With a null context the filter drops every permission, so a detached fragment sees
            // none as missing and goes straight on to the GPS check.
            context != null && ContextCompat.checkSelfPermission(
                context!!,
                it
            ) != PackageManager.PERMISSION_GRANTED
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout {
        binding = FragmentSignInSplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs on resume so that returning from Settings checks everything again; the resume that
     * follows a permission result is skipped, since that result already ran the checks.
     */
    override fun onResume() {
        super.onResume()
        if (permissionResultHandled) {
            permissionResultHandled = false
            return
        }
        checkPermissions()
    }

    private fun checkLogin() {
        if (!BrirovioSharedPref.isLoggedIn) {
            findNavController().navigate(SignInSplashFragmentDirections.gotoSignIn())

        } else {
            // The result is handed over inside ui, and the safe cast skips the handoff when the
            // host activity is not a SignInActivity.
            launchIO {
                val result: SignInResult = viewModel.checkLogin()
                ui {
                    showProgress(false)
                    (lifecycleActivity as? SignInActivity)?.handleSignInResult(result)
                }
            }
        }
    }

    fun checkPermissions() {
        val notGranted = getNotGrantedPermissions()
        if (notGranted.isEmpty()) postCheckPermissions()
        else requestPermissionLauncher.launch(notGranted.toTypedArray())
    }

    private fun handlePermissionResult(result: Map<String, Boolean>) {
        // Set first so the onResume that follows the permission dialog returns early instead of
        // launching the request again.
        permissionResultHandled = true
        val notGranted = getNotGrantedPermissions()
        if (notGranted.isEmpty()) {
            postCheckPermissions()

        } else if (notGranted.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
            showWarning(R.string.perm_location_title, R.string.perm_location_text) { checkPermissions() }

        } else if (notGranted.contains(Manifest.permission.READ_PHONE_STATE)) {
            showWarning(R.string.perm_phone_state_title, R.string.perm_phone_state_text) { checkPermissions() }
        }
    }

    private fun showWarning(title: Int, msg: Int, positiveCb: () -> Unit) {
        // The dialog cannot be cancelled, so the user must pick Yes, which runs positiveCb, or No,
        // which finishes the task.
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(msg)
            .setCancelable(false)
            .setPositiveButton(android.R.string.yes) { _, _ -> positiveCb() }
            .setNegativeButton(android.R.string.no) { _, _ -> finish() }
            .show()
    }

    private fun postCheckPermissions() {
        if (checkGPSEnabled()) {
            checkLogin()
        }
    }

    private fun checkGPSEnabled(): Boolean {
        val manager = context?.getSystemService(LOCATION_SERVICE) as? LocationManager
        // A null context or a missing LocationManager counts as GPS disabled.
        val enabled = manager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
        if (!enabled) {
            showWarning(R.string.enable_location_title, R.string.enable_location_text) {
                // Opens location settings and then finishes the task.
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                finish()
            }
        }
        return enabled
    }

    private fun finish() {
        lifecycleActivity?.finishAffinity()
    }
}
