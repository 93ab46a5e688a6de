/*
 * Checks where SignUpActivity lands for drivers whose server record has been prepared beforehand.
 * The record is changed in the fake server's state before signUpActivityFor builds the activity,
 * so the app reads it on load. Review statuses lead to the validation screen, and an expired GRIS
 * status leads to the GRIS screen, whose button opens a ticket and the chat. logsOutFrom backs out
 * of each screen and checks the whole logout: the dialog, the return to sign-in, one token DELETE
 * and a cleared session.
 */
package br.com.brirovio.signin

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import br.com.brirovio.R
import br.com.brirovio.freshApp
import br.com.brirovio.idle
import br.com.brirovio.sent
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.activity.movidesk.MovideskChatActivity
import br.com.brirovio.view.ui.activity.signin.SignInActivity
import br.com.brirovio.view.ui.activity.signup.SignUpActivity
import br.com.brirovio.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignUpReviewTest {
    private val host = R.id.signUpFragmentContainerView

    /**
     * Calls freshApp(), then edits the record of driver 11912345678. apply returns the user
     * object, so callers can add further properties before launching.
     */
    private fun reviewedDriver(status: String) = freshApp().let {
        driverState("11912345678").getAsJsonObject("user").apply {
            getAsJsonObject("personal_info").addProperty("criminal_record_image", "{base}storage.googleapis.com/brirovio/criminal-1002")
            addProperty("status", status)
        }
    }

    private fun logsOutFrom(a: SignUpActivity) {
        a.onBackPressedDispatcher.onBackPressed(); idle()
        // When no dialog appears, the error names the current screen, whether the activity is
        // finishing, and every dialog the shadow has seen.
        if (latestDialog() == null) throw AssertionError("no dialog; at ${currentDest(a, host)?.let { a.resources.getResourceEntryName(it) }} finishing=${a.isFinishing} shown=${org.robolectric.shadows.ShadowDialog.getShownDialogs().map { it.javaClass.name + ":" + it.isShowing + ":" + dialogText(it) }}")
        tapDialog(latestDialog(), DialogInterface.BUTTON_POSITIVE)
        assertTrue(waitUntil { shadowOf(a).peekNextStartedActivity() != null })
        assertEquals(SignInActivity::class.java.name, nextStarted(a).component!!.className)
        assertEquals(1, sent("DELETE /v1/driver/token").size)
        assertFalse(BrirovioSharedPref.isLoggedIn)
    }

    // A registration under review shows the review screen; "needs treatment" shows the comment and sends the
    // driver back to the status manager; back -> logout.
    @Test
    fun registrationReviewAndLogout() {
        val u = reviewedDriver("d.trait")
        // The comment must be in the server record before the activity loads it, so that it
        // appears in the summary text.
        u.addProperty("comment", "Foto da CNH ilegível")
        var a = signUpActivityFor("11912345678", "senha456")
        assertEquals(R.id.navSignUpValidation, currentDest(a, host))
        assertTrue(a.findViewById<TextView>(R.id.summarySecondParagraph).text.contains("Foto da CNH ilegível"))
        a.findViewById<View>(R.id.summaryEditInfoButton).performClick(); idle()
        assertEquals(R.id.navSignUpStatusManager, currentDest(a, host))

        reviewedDriver("d.pnd")
        a = signUpActivityFor("11912345678", "senha456")
        assertEquals(R.id.navSignUpValidation, currentDest(a, host))
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.summaryUnderstoodButton).visibility)
        assertFalse(a.findViewById<View>(R.id.summaryEditInfoButton).isShown)  // editing is offered only on d.trait
        logsOutFrom(a)
        // The token used before logout is still kept as lastToken.
        assertEquals(BrirovioSharedPref.encodeAuthToken("11912345678", "senha456"), BrirovioSharedPref.lastToken.get())
    }

    // An active driver with an expired background check sees the GRIS screen; its button opens a ticket.
    @Test
    fun expiredGrisShowsStatusAndOpensTicket() {
        freshApp()
        // The driver stays active, so the GRIS status alone decides the screen.
        driverState("11987654321").getAsJsonObject("user").addProperty("gris_status", "VENCIDO")
        val a = signUpActivityFor("11987654321", "senha123")
        assertEquals(R.id.navGrisStatus, currentDest(a, host))
        a.findViewById<View>(R.id.grisStatusButton).performClick()
        assertTrue(waitUntil { shadowOf(a).peekNextStartedActivity() != null })
        assertEquals(MovideskChatActivity::class.java.name, nextStarted(a).component!!.className)
        // The ticket is created before the chat opens.
        assertEquals(1, sent("POST /v1/ticket").size)
        logsOutFrom(a)
    }
}
