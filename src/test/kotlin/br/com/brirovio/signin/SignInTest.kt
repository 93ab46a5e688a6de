/*
 * Covers SignInActivity, whose splash and login screens live in a NavHostFragment. The tests check
 * where a stored token leads: the main screen, sign-up, the lock screen, a forced update dialog,
 * the login on a refused token, and a route still in progress. They also check the permission and
 * GPS gates, phone and password login, the instance dropdown with its hidden test switch, and
 * password reset by SMS code. Most cases start from freshApp() and read results from the started
 * intents, dialogs, toasts, the shared preferences and the fake backend's request log and state.
 */
package br.com.brirovio.signin

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import br.com.brirovio.Backend
import br.com.brirovio.R
import br.com.brirovio.freshApp
import br.com.brirovio.idle
import br.com.brirovio.model.entity.db.RouteInProgressEntity
import br.com.brirovio.model.service.BrirovioRestService
import br.com.brirovio.sent
import br.com.brirovio.util.RoomDBHelper
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.activity.LockedActivity
import br.com.brirovio.view.ui.activity.MainActivity
import br.com.brirovio.view.ui.activity.renew.RouteInProgressActivity
import br.com.brirovio.view.ui.activity.signin.SignInActivity
import br.com.brirovio.view.ui.activity.signup.SignUpActivity
import br.com.brirovio.view.ui.fragment.signin.SignInLoginFragment
import br.com.brirovio.waitUntil
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.JsonArray
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val host = R.id.signInFragmentContainerView

    /**
     * Stores a token only when one is given, so launch() with no argument reuses whatever token is
     * already stored.
     */
    private fun launch(token: String? = null): SignInActivity {
        token?.let { BrirovioSharedPref.authToken.set(it) }
        return Robolectric.buildActivity(SignInActivity::class.java).setup().get().also { idle() }
    }

    /**
     * Waits for either an activity start or an AlertDialog. It returns the started intent,
     * removing it from the queue, or null when only a dialog appeared or the wait timed out.
     */
    private fun redirectOf(a: SignInActivity): Intent? =
        if (waitUntil { shadowOf(a).peekNextStartedActivity() != null || latestDialog() is AlertDialog }) nextStarted(a) else null


    // With a stored token the splash re-authenticates and redirects as getSuccessRedirect decides.
    @Test
    fun storedTokenReauthenticatesAndRedirects() {
        freshApp()
        val active = BrirovioSharedPref.encodeAuthToken("11987654321", "senha123")
        var a = launch(active)
        assertEquals(MainActivity::class.java.name, redirectOf(a)!!.component!!.className)
        assertTrue(a.isFinishing)
        // The re-authentication must reach the server before the configuration fetch.
        assertEquals(listOf("GET /v2/driver/auth", "GET /v1/configuration/1"), Backend.server.requests().take(2))
        assertEquals("João da Silva", BrirovioSharedPref.user.get()!!.personal_info!!.name)
        assertNotNull(BrirovioSharedPref.configuration.get())

        // incomplete registration -> sign-up
        freshApp()
        a = launch(BrirovioSharedPref.encodeAuthToken("11912345678", "senha456"))
        assertEquals(SignUpActivity::class.java.name, redirectOf(a)!!.component!!.className)

        // locked app -> lock screen
        freshApp()
        BrirovioSharedPref.appLocked.set(true)
        BrirovioSharedPref.isBATInstance.set(false)
        a = launch(active)
        assertEquals(LockedActivity::class.java.name, redirectOf(a)!!.component!!.className)

        // this version is no longer allowed -> dialog; "yes" opens the store and closes the app
        freshApp()
        // Replaces the allowed versions with a single entry, so the installed version is no longer
        // listed and the splash must block with the update dialog.
        Backend.server.state().getAsJsonObject("configuration").add("allowedVersions", JsonArray().apply { add("9.9.9") })
        a = launch(active)
        assertNull(redirectOf(a))
        val d = latestDialog() as AlertDialog
        assertEquals("Há uma nova versão do aplicativo. Atualize para continuar.", dialogText(d))
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
        assertEquals(Intent.ACTION_VIEW, nextStarted(a).action)
        assertTrue(a.isFinishing)

        // a stored token the server now refuses -> error toast and the login screen
        freshApp()
        // The stored phone is valid but the password is not, so the server refuses the silent
        // re-login.
        a = launch(BrirovioSharedPref.encodeAuthToken("11987654321", "errada"))
        assertTrue(waitUntil { currentDest(a, host) == R.id.navSignInLogin })
        assertEquals(a.getString(R.string.login_submit_error), ShadowToast.getTextOfLatestToast())

        // a route still in progress in the local database (as the route screen stores it) -> the route screen
        freshApp()
        // The token is stored here rather than through launch(), because the route has to be
        // fetched from the server and written to Room before the activity starts.
        BrirovioSharedPref.authToken.set(active)
        val route = runBlocking { BrirovioRestService.api.getRouteInProgress() }.body()!!
        RoomDBHelper.appDatabase(a.applicationContext).apply {
            routeCheckoutDAO().insert(RouteInProgressEntity().apply { routeId = route.id; json = Gson().toJson(route).toByteArray() })
        }.close()
        val r = redirectOf(launch())!!
        assertEquals(RouteInProgressActivity::class.java.name, r.component!!.className)
        // The id is checked as the literal 4301, not as route.id, so the extra must match the
        // route the backend serves.
        assertEquals(4301L, r.getLongExtra("routeId", 0))
    }

    // Refusing a permission warns and closes the app; GPS off sends the driver to the location settings.
    @Test
    fun permissionAndGpsGate() {
        freshApp(permissions = emptyList())
        var a = launch()
        assertEquals(R.id.navSignSplash, currentDest(a, host))
        val req = shadowOf(a).lastRequestedPermission
        assertTrue(req.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        // -1 is PackageManager.PERMISSION_DENIED, so every requested permission comes back
        // refused.
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, IntArray(req.requestedPermissions.size) { -1 })
        idle()
        var d = latestDialog() as AlertDialog
        assertEquals(a.getString(R.string.perm_location_text), dialogText(d))
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); idle()
        assertTrue(a.isFinishing)

        freshApp(gps = false)
        a = launch()
        d = latestDialog() as AlertDialog
        assertEquals(a.getString(R.string.enable_location_text), dialogText(d))
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted(a).action)
        assertTrue(a.isFinishing)
        // Neither gate lets the splash contact the server.
        assertTrue(Backend.server.requests().isEmpty())
    }

    // Empty field refused locally, wrong password shows the error and stays, the right one stores the session.
    @Test
    fun signInWithPhoneAndPassword() {
        freshApp()
        val a = launch()
        assertEquals(R.id.navSignInLogin, currentDest(a, host))
        type(a, R.id.signInPhoneInput, "11987654321")
        // The phone field masks the raw digits as it is typed.
        assertEquals("(11) 98765-4321", a.findViewById<TextInputLayout>(R.id.signInPhoneInput).editText!!.text.toString())
        a.findViewById<View>(R.id.signInSubmit).performClick(); idle()
        // Waits and idles again, so any asynchronous submit would have had time to send; the empty
        // password must keep the request log empty.
        Thread.sleep(300); idle()
        assertTrue(Backend.server.requests().isEmpty())

        type(a, R.id.signInPasswordInput, "errada")
        a.findViewById<View>(R.id.signInSubmit).performClick()
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == a.getString(R.string.login_submit_error) })
        assertEquals(R.id.navSignInLogin, currentDest(a, host))
        assertFalse(BrirovioSharedPref.isLoggedIn)

        type(a, R.id.signInPasswordInput, "senha123")
        a.findViewById<View>(R.id.signInSubmit).performClick()
        assertEquals(MainActivity::class.java.name, redirectOf(a)!!.component!!.className)
        assertEquals(BrirovioSharedPref.encodeAuthToken("11987654321", "senha123"), BrirovioSharedPref.authToken.get())
        assertEquals("11987654321", BrirovioSharedPref.user.get()!!.personal_info!!.phone_number)
        assertEquals(listOf("1.15.62", "1.15.63"), BrirovioSharedPref.configuration.get()!!.allowedVersions)
        // Two auth requests: the wrong password and then the right one. The configuration is
        // fetched only once, after the successful login.
        assertEquals(2, sent("GET /v2/driver/auth").size)
        assertEquals(1, sent("GET /v1/configuration/1").size)
    }

    // The instance dropdown sets the instance flags; ten taps on the logo flip the test environment.
    @Test
    fun instanceDropdownAndHiddenTestSwitch() {
        freshApp()
        val a = launch()
        val login = shown(a, host) as SignInLoginFragment
        val drop = login.binding.signInInstanceTextView
        // Item clicks are fired directly with null views, because only the position matters.
        // Position 1 sets the BAT flag; position 3 clears it and sets the Unilever flag.
        drop.onItemClickListener!!.onItemClick(null, null, 1, 1)
        assertTrue(BrirovioSharedPref.isBATInstance.get()!!)
        drop.onItemClickListener!!.onItemClick(null, null, 3, 3)
        assertFalse(BrirovioSharedPref.isBATInstance.get()!!)
        assertTrue(BrirovioSharedPref.isUnileverInstance.get()!!)
        drop.onItemClickListener!!.onItemClick(null, null, 0, 0)

        // Nine taps keep the test label hidden and only show the countdown toast (the double space
        // is part of the expected text); the tenth tap enables the test flag.
        repeat(9) { login.binding.signInLogo.performClick() }
        assertEquals(View.INVISIBLE, login.binding.signInTest.visibility)
        assertEquals("Ativar  teste 9", ShadowToast.getTextOfLatestToast())
        login.binding.signInLogo.performClick()
        assertEquals("teste ativo", ShadowToast.getTextOfLatestToast())
        assertTrue(BrirovioSharedPref.isTest.get()!!)
        assertEquals(View.VISIBLE, login.binding.signInTest.visibility)
    }

    // Phone -> SMS code -> new password, then back at the login; the new password signs in at the server.
    @Test
    fun forgotPasswordBySmsCode() {
        freshApp()
        val a = launch()
        a.findViewById<View>(R.id.signInForgotPassword).performClick(); idle()
        assertEquals(R.id.navSignInForgotPasswordPhone, currentDest(a, host))
        type(a, R.id.signInForgotPasswordPhoneInput, "11987654321")
        a.findViewById<View>(R.id.signInForgotPasswordPhoneContinue).performClick()
        assertTrue(waitUntil { currentDest(a, host) == R.id.navSignInForgotPasswordCode })
        // The real reset code is read from the fake server's state, keyed by phone.
        val code = Backend.server.state().getAsJsonObject("codes").getAsJsonObject("reset").get("11987654321").asString

        // Picks a wrong code that can never equal the real one: "000000", or "111111" when the
        // real code happens to be "000000".
        type(a, R.id.signInForgotPasswordCodeInput, "000000".takeIf { it != code } ?: "111111")
        a.findViewById<View>(R.id.signInForgotPasswordCodeContinue).performClick()
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "Código inválido" })
        assertEquals(R.id.navSignInForgotPasswordCode, currentDest(a, host))
        type(a, R.id.signInForgotPasswordCodeInput, code)
        a.findViewById<View>(R.id.signInForgotPasswordCodeContinue).performClick()
        assertTrue(waitUntil { currentDest(a, host) == R.id.navSignInForgotPasswordNewPassword })

        type(a, R.id.signInForgotPasswordInput, "nova1234")
        type(a, R.id.signInForgotPasswordConfirm, "nova1234")
        a.findViewById<View>(R.id.signInForgotPasswordNewPasswordContinue).performClick()
        assertTrue(waitUntil { currentDest(a, host) == R.id.navSignInLogin })
        assertEquals(a.getString(R.string.password_reset_success), ShadowToast.getTextOfLatestToast())
        val drv = Backend.server.state().getAsJsonArray("drivers").map { it.asJsonObject }.first { it["phone"].asString == "11987654321" }
        // The reset is confirmed on the server side, not only through the success toast.
        assertEquals("nova1234", drv["password"].asString)
    }
}
