/*
 * Walks a new driver through the whole sign-up flow, from the login's create-account button to the
 * status manager screen. Each step fills fields through the shared helpers, taps Next and waits
 * with assertReaches. Confirmation codes are read from the fake server's state. Along the way it
 * checks the refused wrong code, the password mismatch error, the recommendation field that
 * enables Continuar, the region list loaded from the server, and a failed offline upload. At the
 * end the driver record saved on the server must hold the entered data, with exactly one image
 * upload.
 */
package br.com.brirovio.signin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import br.com.brirovio.Backend
import br.com.brirovio.R
import br.com.brirovio.background.offline
import br.com.brirovio.freshApp
import br.com.brirovio.idle
import br.com.brirovio.sent
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.activity.signin.SignInActivity
import br.com.brirovio.view.ui.activity.signup.SignUpActivity
import br.com.brirovio.waitUntil
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignUpInitialTest {
    private val host = R.id.signUpFragmentContainerView
    /**
     * Set once the SignUpActivity is built, which happens before any tap; tap() depends on it.
     */
    private lateinit var a: SignUpActivity

    private fun tap(id: Int) = a.findViewById<View>(id).performClick()
    /**
     * Reads the code the fake server issued for a kind ("phone" or "email") and key; it throws if
     * none was issued.
     */
    private fun code(kind: String, key: String) =
        Backend.server.state().getAsJsonObject("codes").getAsJsonObject(kind)[key].asString

    // "Criar conta" on the login -> requirements -> name/CPF/phone -> codes -> password (driver created)
    // -> recommendation -> vehicle -> region -> criminal record photo and review -> status manager.
    @Test
    fun newDriverRegistersUpToTheStatusManager() {
        freshApp()
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get().also { idle() }
        signIn.findViewById<View>(R.id.signInCreateAccount).performClick()
        val intent = nextStarted(signIn)
        assertEquals(SignUpActivity::class.java.name, intent.component!!.className)
        a = Robolectric.buildActivity(SignUpActivity::class.java, intent).setup().get().also { idle() }
        assertEquals(R.id.navSignUpInitial, currentDest(a, host))

        // Next stays disabled until all five requirement checkboxes are checked.
        assertFalse(a.findViewById<View>(R.id.signUpGeStartedNext).isEnabled)
        listOf(R.id.signUpGeStartedCNPJ, R.id.signUpGeStartedCNPJCategory, R.id.signUpGeStartedCriminalRecord,
            R.id.signUpGeStartedDriverLicense, R.id.signUpGeStartedInvoice).forEach { a.findViewById<CompoundButton>(it).isChecked = true }
        tap(R.id.signUpGeStartedNext)
        assertReaches(a, host, R.id.navSignUpName)

        type(a, R.id.signUpNameInput, "Carlos Pereira")
        type(a, R.id.signUpCpfInput, "11144477735")
        type(a, R.id.signUpPhoneInput, "11933332222")
        tap(R.id.signUpNameNext)
        assertReaches(a, host, R.id.navSignUpPhoneConfirm)

        // a wrong code is refused by the server: its message is shown and the screen stays
        val phoneCode = code("phone", "11933332222")
        // Chooses a code different from the real one, so the server must refuse it.
        type(a, R.id.signUpPhoneConfirmInput, if (phoneCode == "000000") "111111" else "000000")
        tap(R.id.signUpPhoneConfirmNext)
        assertTrue(waitUntil { dialogText(latestDialog()) == "Código inválido" })
        // The error dialog is dismissed, so latestDialog() returns null again before the next
        // step.
        latestDialog()!!.dismiss()
        type(a, R.id.signUpPhoneConfirmInput, phoneCode)
        tap(R.id.signUpPhoneConfirmNext)
        assertReaches(a, host, R.id.navSignUpEmailInput)

        type(a, R.id.signUpEmailInput, "carlos@example.com")
        tap(R.id.signUpEmailNext)
        assertReaches(a, host, R.id.navSignUpEmailConfirm)
        type(a, R.id.signUpEmailConfirmInput, code("email", "carlos@example.com"))
        tap(R.id.signUpEmailConfirmNext)
        assertReaches(a, host, R.id.navSignUpPassword)

        type(a, R.id.signUpPasswordInput, "segredo1")
        type(a, R.id.signUpPasswordConfirm, "segredo2")
        tap(R.id.signUpPasswordNext); idle()
        // The mismatch only sets an error on the confirmation layout and the screen stays put.
        assertEquals(a.getString(R.string.driver_register_password_not_matched_msg), shown(a, host).requireView()
            .findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.signUpPasswordConfirm).error)
        type(a, R.id.signUpPasswordConfirm, "segredo1")
        tap(R.id.signUpPasswordNext)
        assertReaches(a, host, R.id.navSignUpRecommendation)
        // The password step creates the driver and stores its token.
        assertEquals(BrirovioSharedPref.encodeAuthToken("11933332222", "segredo1"), BrirovioSharedPref.authToken.get())

        // "Sim": Continuar waits for the recommending driver's phone typed into the field
        tap(R.id.signUpRecommendationRadioButtonYes)
        assertFalse(a.findViewById<View>(R.id.signUpRecommendationNext).isEnabled)
        type(a, R.id.signUpNumberIndicationInput, "11977776666")
        assertTrue(a.findViewById<View>(R.id.signUpRecommendationNext).isEnabled)
        tap(R.id.signUpRecommendationNext)
        assertReaches(a, host, R.id.navSignUpVehicle)
        // "97777" is a substring of the typed recommendation phone, so the match holds whatever
        // formatting is applied to the number.
        assertTrue(sent("PUT /v2/driver/updateDriver").any { "97777" in it })
        tap(R.id.signUpVehicleCar)
        assertReaches(a, host, R.id.navSignUpRegion)
        val regions = a.findViewById<AutoCompleteTextView>(R.id.signUpRegionInputTextView)
        // The regions arrive asynchronously, so the test waits until the adapter holds all four.
        assertTrue(waitUntil { regions.adapter?.count == 4 })
        // filter = false sets the text without opening or filtering the dropdown; the item click
        // at position 1 then makes the selection.
        regions.setText("Campinas", false)
        regions.onItemClickListener.onItemClick(null, null, 1, 1)
        tap(R.id.signUpRegionNext)
        assertReaches(a, host, R.id.navSignUpCriminalRecord)

        tap(R.id.signUpCriminalRecordNext); idle()
        val pick = nextStarted(a)
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "antecedentes.png").apply { writeBytes(PNG) }
        // The picker result is delivered as a file Uri pointing to the PNG written to the cache
        // directory.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        assertReaches(a, host, R.id.navSignUpCriminalRecordReview)
        // the server unreachable: the upload fails with an error, and the driver taps again once it is back
        offline(true)
        tap(R.id.signUpCriminalRecordReviewNext)
        waitUntil("upload error") { !dialogText(latestDialog()).isNullOrEmpty() }
        tapDialog(latestDialog(), android.content.DialogInterface.BUTTON_POSITIVE)
        offline(false)
        // The same button retries the upload once the server is reachable again.
        tap(R.id.signUpCriminalRecordReviewNext)
        assertReaches(a, host, R.id.navSignUpStatusManager)

        val drv = Backend.server.state().getAsJsonArray("drivers").map { it.asJsonObject }.first { it["phone"].asString == "11933332222" }
        assertEquals("segredo1", drv["password"].asString)
        val info = drv.getAsJsonObject("user").getAsJsonObject("personal_info")
        assertEquals("Carlos Pereira", info["name"].asString)
        assertEquals("11144477735", info["cpf"].asString)
        assertEquals(2, info.getAsJsonObject("sectors").getAsJsonObject("macro_sector")["id"].asInt)
        assertTrue(info["criminal_record_image"].asString.contains("storage.googleapis.com"))
        // Only one save-image request is recorded, so the offline attempt never reached the
        // server.
        assertEquals(1, sent("POST /v1/driver/save-image").size)
    }
}

/** A 1x1 PNG. */
val PNG: ByteArray = java.util.Base64.getDecoder().decode(
    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")
