package br.com.brirovio

import android.Manifest
import android.content.Context
import android.location.LocationManager
import androidx.navigation.fragment.NavHostFragment
import br.com.brirovio.view.ui.activity.signin.SignInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start, as Android runs it: App created, the launcher resumed with location and phone-state granted and GPS on.
 * Also the README's start command (`-Dtest=AppStartTest`): it prints the visible screen and names its PNG.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @Test
    fun launcherShowsLoginWhenNobodyIsSignedIn() {
        Backend.server
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        idle()

        val host = activity.supportFragmentManager.findFragmentById(R.id.signInFragmentContainerView) as NavHostFragment
        assertEquals(R.id.navSignInLogin, host.navController.currentDestination!!.id)
        println(screenText(activity))
        println("screenshot: " + screenshot(activity, "start").absolutePath)
    }
}
