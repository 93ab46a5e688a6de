/*
 * Walks the driver-info area reached from the drawer: personal data, then password, e-mail, region
 * preferences and phone changes, each opened from a row of the main screen and checked against the
 * test server's JSON state. A last test uploads a photo for a driver who has none. follow() taps a
 * row, reads the intent Robolectric recorded and builds that activity from it, so each sub-screen
 * runs separately while the main activity stays alive. E-mail and phone changes need a
 * confirmation code, which code() reads from the server state.
 */
package br.com.brirovio.drawer

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import br.com.brirovio.R
import br.com.brirovio.idle
import br.com.brirovio.model.entity.ui.DrawerBean
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.activity.ChooseFiltersActivity
import br.com.brirovio.view.ui.activity.driverinfo.*
import br.com.brirovio.view.ui.activity.signin.SignInActivity
import br.com.brirovio.view.ui.camera.CameraActivity
import br.com.brirovio.view.ui.camera.CameraCaptureResult
import br.com.brirovio.waitUntil
import java.io.File
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DriverInfoTest {
    /** The code the stand-in made for the data change (the driver would get it by SMS/e-mail). */
    private fun code(): String {
        // Polls until the server state holds a change code under the driver's phone number. The
        // local var is assigned inside the predicate and returned after the wait, so callers need
        // not know when the request arrived.
        var code: String? = null
        assertTrue(waitUntil { code = br.com.brirovio.Backend.server.state().getAsJsonObject("codes")?.getAsJsonObject("change")
            ?.getAsJsonObject("11987654321")?.get("code")?.asString; code != null })
        return code!!
    }

    /**
     * The target class is asserted before the activity is built, so a tap that opens the wrong
     * screen fails here and not during setup.
     */
    private fun <T : Activity> follow(from: Activity, tapId: Int, cls: Class<T>): T {
        from.findViewById<View>(tapId).performClick(); idle()
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun driverSeesDataChangesPasswordEmailPreferencesAndPhone() {
        signIn()
        val a = openMain()
        a.tapDrawer(DrawerBean.DriverInfo)
        assertEquals("Olá, João da Silva", a.findViewById<TextView>(R.id.driverInfoHeader).text.toString())
        val info = follow(a, R.id.driverInfoItemPersonalLayout, DriverInfoActivity::class.java)
        assertTrue(screenHas(info, "João da Silva") && screenHas(info, "ABC1D23"))

        val pw = follow(a, R.id.driverInfoItemPasswordLayout, DriverChangePasswordActivity::class.java)
        pw.findViewById<View>(R.id.activity_driver_info_edt_data).type("novaSenha9")
        pw.findViewById<View>(R.id.activity_driver_info_edt_password_confirm).type("novaSenha9")
        pw.findViewById<View>(R.id.activity_driver_info_btn_password_save).performClick()
        assertTrue(waitUntil { seedDriver().get("password").asString == "novaSenha9" && latestDialog()?.isShowing == true })
        // The stored token must equal one encoded from the phone number and the new password,
        // which proves the app replaced the credentials it signed in with.
        assertEquals(BrirovioSharedPref.encodeAuthToken("11987654321", "novaSenha9"), BrirovioSharedPref.authToken.get())

        val mail = follow(a, R.id.driverInfoItemEmailLayout, DriverChangeEmailActivity::class.java)
        assertFalse(mail.findViewById<View>(R.id.layout_input_code).isShown)  // the code step shows once a code is sent
        mail.findViewById<View>(R.id.activity_driver_info_edt_data).type("joao.novo@example.com")
        mail.findViewById<View>(R.id.activity_driver_info_btn_data_save).performClick()
        val mailCode = code()
        assertTrue(waitUntil { mail.findViewById<TextView>(R.id.text_code_sent).text.contains("joao.novo@example.com") })
        mail.findViewById<View>(R.id.edit_code).type(mailCode)
        mail.viewWithText("Confirmar código")!!.performClick()
        // the request is logged when it arrives, before the stand-in stores it: wait for the stored email
        assertTrue(waitUntil { serverSaw("PUT /v2/drivers/update-driver-email") && latestDialog()?.isShowing == true &&
            seedDriver().getAsJsonObject("user").getAsJsonObject("personal_info").get("email").asString == "joao.novo@example.com" })
        assertEquals("joao.novo@example.com", seedDriver().getAsJsonObject("user").getAsJsonObject("personal_info").get("email").asString)

        a.findViewById<View>(R.id.driverInfoItemPreferencesLayout).performClick()
        val fIntent = shadowOf(a).nextStartedActivity
        // Preferences do not have their own activity: the intent carries a preferences flag and
        // opens the filter screen in that mode.
        assertTrue(fIntent.getBooleanExtra("preferences", false))
        val filters = Robolectric.buildActivity(ChooseFiltersActivity::class.java, fIntent).setup().get()
        assertTrue(waitUntil { filters.findViewById<TextView>(R.id.textSelectedRegions).text.contains("Osasco") })
        filters.findViewById<View>(R.id.textSelectedRegions).performClick(); idle()
        val dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
        // Clicking adapter position 3 toggles one more region in the multi-choice list. The stored
        // ids are expected to read [1,3,4] afterwards.
        dialog.listView.performItemClick(dialog.listView.adapter.getView(3, null, dialog.listView), 3, 3)  // + Guarulhos
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
        filters.findViewById<View>(R.id.btFilter).performClick()
        // The test waits for the filter screen to finish before reading the saved preferences from
        // the server state.
        assertTrue(waitUntil { filters.isFinishing })
        assertEquals("[1,3,4]", seedDriver().get("preferences").toString())

        val phone = follow(a, R.id.driverInfoItemPhoneLayout, DriverChangePhoneActivity::class.java)
        phone.findViewById<View>(R.id.activity_driver_info_edt_data).type("11977776666")
        phone.findViewById<View>(R.id.activity_driver_info_btn_data_save).performClick()
        val phoneCode = code()
        assertTrue(waitUntil { phone.findViewById<TextView>(R.id.text_code_sent).text.contains("11977776666") })
        phone.findViewById<View>(R.id.edit_code).type(phoneCode)
        phone.viewWithText("Confirmar código")!!.performClick()
        assertTrue(waitUntil { seedDriver().get("phone").asString == "11977776666" && latestDialog()?.isShowing == true })
        // Accepting the success dialog after a phone change starts the sign-in activity, which the
        // next line asserts.
        latestDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
        assertEquals(SignInActivity::class.java.name, shadowOf(phone).nextStartedActivity.component!!.className)
    }

    @Test
    fun driverWithoutPhotoTakesOneAndItIsUploaded() {
        signIn()
        // Clears face_photo on the stored user before the main screen opens, so the driver-info
        // screen offers to take a photo.
        BrirovioSharedPref.user.set(BrirovioSharedPref.user.get()!!.apply { personal_info!!.face_photo = null })
        val a = openMain()
        a.tapDrawer(DrawerBean.DriverInfo)
        a.findViewById<View>(R.id.driverInfoTakePhoto).performClick(); idle()
        val cam = shadowOf(a).nextStartedActivity
        assertEquals(CameraActivity::class.java.name, cam.component!!.className)
        // An 8x8 JPEG in a temp file is passed back through receiveResult as the capture result,
        // as if the camera activity had finished with RESULT_OK.
        val photo = File.createTempFile("face", ".jpg").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        shadowOf(a).receiveResult(cam, Activity.RESULT_OK, Intent().putExtra("CAPTURE_RESULT_KEY", CameraCaptureResult(photo)))
        // The upload counts as done once the server's stored face_photo contains facePhoto.
        assertTrue(waitUntil { seedDriver().getAsJsonObject("user").getAsJsonObject("personal_info").get("face_photo").toString().contains("facePhoto") })
    }
}
