/*
 * Runs the sign-up flow in one navigation graph whose start destination comes from the view
 * model's current step, or leaves for the main screen once sign-up is done. onCreate calls
 * checkStatus, which goes through gotoStep to setupNavigation. setupNavigation inflates the graph,
 * wires the toolbar and registers listeners. These keep the collapsing toolbar title, header image
 * and options menu matched to the fragment the nav host shows. navHost and navController resolve
 * lazily, so they must not be read before setContentView.
 */
package br.com.brirovio.view.ui.activity.signup

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import br.com.brirovio.R
import br.com.brirovio.databinding.ActivitySignUpBinding
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.BrirovioActivity
import br.com.brirovio.view.ui.BrirovioFragment
import br.com.brirovio.view.ui.activity.MainActivity
import br.com.brirovio.view.ui.activity.signin.SignInActivity
import br.com.brirovio.view.ui.camera.CameraFragment
import br.com.brirovio.view.ui.fragment.signup.BaseSignUpFragment

class SignUpActivity : BrirovioActivity() {

    private val binding by lazy { ActivitySignUpBinding.inflate(LayoutInflater.from(this)) }
    /**
     * The !! throws if the layout has no fragment in signUpFragmentContainerView, so this is only
     * safe to touch after the content view is set.
     */
    private val navHost: Fragment by lazy {
        supportFragmentManager
            .findFragmentById(R.id.signUpFragmentContainerView)!!
    }
    private val navController by lazy { navHost.findNavController() }
    private val viewModel: SignUpViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // White with zero alpha: the title is hidden while the toolbar is expanded
        binding.signUpCollapsingToolbarLayout.setExpandedTitleColor(0xFFFFFF)
        checkStatus()
        // Clears the shared isBATInstance flag every time this activity is created.
        BrirovioSharedPref.isBATInstance.set(false)
    }

    override fun onBackPressed() {
        val navIds = arrayOf(
            R.id.navSignUpRecommendation,
            R.id.navSignUpVehicle
        )
        // Back is ignored on the recommendation and vehicle screens. A null destination is not in
        // the array, so it falls through to the default handling.
        if (navController.currentDestination?.id !in navIds) {
            super.onBackPressed()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Dispatches back first. The return value is then true when an enabled callback exists,
        // otherwise it comes from navigateUp or the superclass.
        onBackPressedDispatcher.onBackPressed()
        return onBackPressedDispatcher.hasEnabledCallbacks() || navController.navigateUp() ||
                super.onSupportNavigateUp()
    }

    /**
     * When child is given, it is navigated to on top of the start destination. For example,
     * InitialRegistered leaves navSignUpInitial under navSignUpRecommendation on the back stack.
     */
    private fun setupNavigation(start: Int, child: Int? = null) {
        navController.navInflater.inflate(R.navigation.nav_sign_up)
            .apply { setStartDestination(start) }
            .let { navController.graph = it }
        if (child != null) navController.navigate(child)
        // These two destinations are treated as top level, so the toolbar shows no up arrow on
        // them. They match the screens where back is ignored.
        AppBarConfiguration.Builder(
            setOf(
                R.id.navSignUpRecommendation,
                R.id.navSignUpVehicle
            )
        )
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
            .also {
                binding.signUpToolbar.setupWithNavController(navController, it)
            }
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.signUpCollapsingToolbarLayout.title = destination.label
            // The collapsing toolbar is hidden only on the status manager screen.
            binding.signUpCollapsingToolbarLayout.isVisible =
                destination.id != R.id.navSignUpStatusManager
        }
        // Fires on each child fragment transaction, so the header image and menu follow the newly
        // shown fragment.
        navHost.childFragmentManager.addOnBackStackChangedListener {
            updateHeaderImage()
            handleOptionsMenuChanges()
        }
        // Called once directly because the listener above only reacts to later back-stack changes.
        updateHeaderImage()
        setSupportActionBar(binding.signUpToolbar)
        handleOptionsMenuChanges()
    }

    private fun handleOptionsMenuChanges() {
        // The last fragment in the child manager is taken as the one currently displayed.
        val host = navHost.childFragmentManager.fragments.lastOrNull()
        val menuId = (host as? BrirovioFragment)?.menuId
        binding.signUpToolbar.menu.clear()
        // The menu is cleared before this early return, so a fragment without a menuId never shows
        // the previous fragment's items.
        if (host == null || menuId == null) return
        binding.signUpToolbar.inflateMenu(menuId)
        binding.signUpToolbar.setOnMenuItemClickListener {
            host.onOptionsItemSelected(it)
        }
    }

    private fun updateHeaderImage() {
        val host = navHost.childFragmentManager.fragments.lastOrNull()
        (host as? BaseSignUpFragment)?.headerImage?.let { binding.signUpHeader.headerImage.setImageResource(it) }
        // The camera screen collapses the app bar so the header doesn't take space above it.
        if (host is CameraFragment) {
            binding.signUpAppbarLayout.setExpanded(false)
        }
    }

    private fun checkStatus() {
        gotoStep(viewModel.signUpStep)
    }

    private fun gotoStep(step: SignUpViewModel.SignUpStep) {
        when (step) {
            SignUpViewModel.SignUpStep.Initial -> setupNavigation(getInitialNavigation())
            SignUpViewModel.SignUpStep.InitialRegistered -> setupNavigation(
                start = getInitialNavigation(),
                child = getInitialRegisteredNavigation()
            )
            SignUpViewModel.SignUpStep.GrisStatus -> {
                setupNavigation(getGrisStatusNavigation())
            }
            // Done does not set up a graph at all; the activity is replaced by the main screen.
            SignUpViewModel.SignUpStep.Done -> gotoMain()
            SignUpViewModel.SignUpStep.Status -> setupNavigation(getStatusNavigation())
            SignUpViewModel.SignUpStep.Validation -> setupNavigation(getValidationNavigation())
            else -> {}
        }
    }

    fun goToStatus() {
        setupNavigation(getStatusNavigation())
    }

    fun gotoMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // finishAffinity also closes activities below this one in the task, so back cannot return
        // to sign-up.
        finishAffinity()
    }

    fun gotoSignIn() {
        startActivity(Intent(this, SignInActivity::class.java))
        finishAffinity()
    }

    private fun getGrisStatusNavigation(): Int = R.id.navGrisStatus

    private fun getInitialNavigation(): Int = R.id.navSignUpInitial

    private fun getInitialRegisteredNavigation(): Int = R.id.navSignUpRecommendation

    private fun getStatusNavigation(): Int = R.id.navSignUpStatusManager

    private fun getValidationNavigation(): Int = R.id.navSignUpValidation

}
