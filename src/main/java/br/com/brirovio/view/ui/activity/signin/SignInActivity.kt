/*
 * Hosts the sign-in navigation graph and turns each SignInResult into the next screen. The toolbar
 * is tied to the NavController, and the app bar is hidden on the login and splash destinations.
 * handleSignInResult either shows a toast and returns to login, shows a blocking update dialog, or
 * starts another activity and ends the task's affinity stack so Back cannot reach sign-in. After
 * the locked screen returns RESULT_OK, the view model's redirect is fetched on an IO coroutine and
 * dispatched on the UI thread.
 */
package br.com.brirovio.view.ui.activity.signin

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import br.com.brirovio.R
import br.com.brirovio.databinding.ActivitySignInBinding
import br.com.brirovio.model.entity.api.Configuration
import br.com.brirovio.model.entity.api.renew.Route
import br.com.brirovio.util.launchIO
import br.com.brirovio.util.longToast
import br.com.brirovio.util.ui
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.BrirovioActivity
import br.com.brirovio.view.ui.activity.LOCKED_ACTIVITY_REQUEST_CODE
import br.com.brirovio.view.ui.activity.MainActivity
import br.com.brirovio.view.ui.activity.renew.RouteInProgressActivity
import br.com.brirovio.view.ui.activity.signup.SignUpActivity
import br.com.brirovio.view.ui.fragment.signin.SignInResult
import br.com.brirovio.view.ui.fragment.signin.SignInViewModel

class SignInActivity : BrirovioActivity() {

    private val binding by lazy {
        ActivitySignInBinding.inflate(LayoutInflater.from(this))
    }

    private val navHost by lazy {
        // The !! makes a layout without this container fail at first access rather than continuing
        // with a null host.
        supportFragmentManager.findFragmentById(R.id.signInFragmentContainerView)!!
    }

    private val navController by lazy { navHost.findNavController() }

    private val viewModel: SignInViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView must run before setupNavigation, because the lazy navHost lookup needs
        // the inflated fragment container.
        setContentView(binding.root)
        setupNavigation()
    }

    private fun setupNavigation() {
        val graph = navController.graph
        // No drawer is set, so only the graph's start destination counts as top-level and gets no
        // up arrow.
        val configuration = AppBarConfiguration.Builder(graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                false
            }
            .build()
        binding.signInToolbar.setupWithNavController(navController, configuration)

        // Runs on every destination change, so visibility follows the current screen, including
        // back navigation.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.signinAppbarLayout.visibility = when (destination.id) {
                R.id.navSignInLogin, R.id.navSignSplash -> View.GONE
                else -> View.VISIBLE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and non-OK results get only the superclass handling.
        if (requestCode == LOCKED_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            // getSuccessRedirect runs off the main thread, and ui switches back before touching
            // views or starting activities.
            launchIO {
                val successRedirect = viewModel.getSuccessRedirect()
                ui {
                    handleSignInResult(successRedirect)
                }
            }
        }
    }

    fun handleSignInResult(result: SignInResult) {
        when (result) {
            is SignInResult.VersionUnsupported -> showVersionNotAllowedError(result.configuration)
            is SignInResult.SameUser -> onLoadRoute()
            is SignInResult.WrongCredentials -> onSignInError(br.com.brirovio.util.getString(R.string.login_submit_error))
            is SignInResult.ApiError -> {
                // An empty API message falls back to the generic connection-error text.
                val error = if (result.error.isNotEmpty()) {
                    result.error
                } else {
                    br.com.brirovio.util.getString(R.string.login_connection_error)
                }
                onSignInError(error)
            }
            is SignInResult.RedirectMain -> gotoMain()
            is SignInResult.RedirectSignUp -> gotoSignUp()
            // Matched by equality rather than a type check, and it opens SignUpActivity, the same
            // as RedirectSignUp.
            SignInResult.RedirectToGrisStatus -> gotoSignUp()
            is SignInResult.RedirectLockedScreen -> showLockedScreen()
            is SignInResult.RedirectOccurrenceLockedScreen -> showOccurrenceLockedScreen()
            is SignInResult.RedirectRouteInProgress -> navigateToRouteInProgress(result.routeId)
            else -> { }
        }
    }

    private fun onLoadRoute() {
        // A missing stored route gives null and ends in the credentials error; a stored value that
        // is not a Route makes the cast throw.
        val route = BrirovioSharedPref.routeInProgress.get() as Route?
        route?.let {
            navigateToRouteInProgress(it.id)
        } ?: onSignInError(br.com.brirovio.util.getString(R.string.login_submit_error))
    }

    private fun onSignInError(error: String) {
        longToast(error)
        // Navigating only when not already on login avoids stacking a second login destination.
        val destId = navController.currentDestination?.id
        if (destId != R.id.navSignInLogin) {
            navController.navigate(R.id.navSignInLogin)
        }
    }

    private fun gotoMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // finishAffinity also closes the activities below this one with the same affinity, so Back
        // does not return here.
        finishAffinity()
    }

    private fun gotoSignUp() {
        startActivity(Intent(this, SignUpActivity::class.java))
        finishAffinity()
    }

    private fun navigateToRouteInProgress(routeId: Long) {
        val intent = Intent(this, RouteInProgressActivity::class.java)
        // The route id is passed as a Long under the "routeId" key.
        intent.putExtra("routeId", routeId)
        startActivity(intent)
        finishAffinity()
    }

    private fun showVersionNotAllowedError(config: Configuration) {
        // The dialog cannot be dismissed, so both buttons end the task; "yes" first opens
        // updateUrl with ACTION_VIEW.
        AlertDialog.Builder(this)
            .setMessage(config.updateMessage)
            .setPositiveButton(R.string.yes) { _, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(config.updateUrl)))
                finishAffinity()
            }
            .setNegativeButton(R.string.brirovio_cancel) { _, _ ->
                finishAffinity()
            }
            .setCancelable(false)
            .show()
    }
}
