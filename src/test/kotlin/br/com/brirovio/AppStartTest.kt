package br.com.brirovio

import android.widget.Button
import androidx.navigation.fragment.NavHostFragment
import br.com.brirovio.view.ui.activity.MainActivity
import br.com.brirovio.view.ui.activity.signin.SignInActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start, as Android runs it: App created, the launcher resumed with location and phone-state granted and GPS on,
 * then the README's driver signs in against the backend stand-in and the main screen is opened.
 * Also the README's start command (`-Dtest=AppStartTest`): it prints the visible screens and names their PNGs.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherShowsLoginAndTheDriverSignsIn() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        // The returned server records the requests, which the test checks after sign-in.
        val server = freshApp()

        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        // Lets the posted work settle before the destination is read.
        idle()

        val host = activity.supportFragmentManager.findFragmentById(R.id.signInFragmentContainerView) as NavHostFragment
        assertEquals(R.id.navSignInLogin, host.navController.currentDestination!!.id)
        println(screenText(activity))
        println("screenshot: " + screenshot(activity, "start").absolutePath)

        // Filled through the layouts' edit texts, as typing would be.
        activity.findViewById<TextInputLayout>(R.id.signInPhoneInput).editText!!.setText("11987654321")
        activity.findViewById<TextInputLayout>(R.id.signInPasswordInput).editText!!.setText("senha123")
        activity.findViewById<Button>(R.id.signInSubmit).performClick()
        var next: android.content.Intent? = null
        // Sign-in finishes asynchronously, so the test polls until the next activity has been
        // started.
        waitUntil("the main screen") { next = shadowOf(activity).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        // Proves the auth request reached the server, not just that navigation happened.
        assertTrue(server.requests().any { it.startsWith("GET /v2/driver/auth") })

        // Built from the intent login started, so MainActivity gets the same extras.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        println(screenText(main))
        println("screenshot: " + screenshot(main, "main").absolutePath)
    }
}
