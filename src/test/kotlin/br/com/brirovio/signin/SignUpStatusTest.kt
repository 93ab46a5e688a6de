package br.com.brirovio.signin

import android.Manifest
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.EditText
import br.com.brirovio.Backend
import br.com.brirovio.R
import br.com.brirovio.freshApp
import br.com.brirovio.idle
import br.com.brirovio.sent
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.activity.signin.SignInActivity
import br.com.brirovio.view.ui.activity.signup.SignUpActivity
import br.com.brirovio.view.ui.camera.CameraFragment
import br.com.brirovio.waitUntil
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Signs in with a stored token and follows the app's redirect into SignUpActivity. */
fun signUpActivityFor(phone: String, password: String): SignUpActivity {
    // The token must be stored before SignInActivity is built, so it signs in without typing. The
    // redirect arrives asynchronously, hence the wait.
    BrirovioSharedPref.authToken.set(BrirovioSharedPref.encodeAuthToken(phone, password))
    val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
    assertTrue(waitUntil { shadowOf(signIn).peekNextStartedActivity() != null })
    val intent = nextStarted(signIn)
    assertEquals(SignUpActivity::class.java.name, intent.component!!.className)
    return Robolectric.buildActivity(SignUpActivity::class.java, intent).setup().get().also { idle() }
}

/**
 * Throws NoSuchElementException if no driver has that phone.
 */
fun driverState(phone: String): JsonObject =
    Backend.server.state().getAsJsonArray("drivers").map { it.asJsonObject }.first { it["phone"].asString == phone }

@RunWith(RobolectricTestRunner::class)
class SignUpStatusTest {
    private val host = R.id.signUpFragmentContainerView
    private lateinit var a: SignUpActivity

    private fun tap(id: Int) = a.findViewById<View>(id).performClick()
    /**
     * Same name, same file: writing it again overwrites it.
     */
    private fun photo(name: String) = File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(PNG) }
    private fun tapCameraItem() {
        // idle() afterwards lets the navigation finish before the destination is checked.
        a.findViewById<androidx.appcompat.widget.Toolbar>(R.id.signUpToolbar).menu.performIdentifierAction(R.id.signUpCameraItem, 0)
        idle()
    }

    /**
     * The capture screen [dest] opened as a driver sees it before a picture is picked: its instructions, then CameraX's
     * error here (no camera), dismissed. Picked sooner, the screen's own dialogs open over the validation dialog.
     */
    private fun cameraOpened(dest: Int) {
        assertReaches(a, host, dest)
        assertTrue(waitUntil { dialogText(latestDialog()) == a.getString(R.string.camera_initialization_error_message) })
        latestDialog()!!.dismiss()
    }

    private fun user() = driverState("11912345678").getAsJsonObject("user")

    private fun startAtStatusManager() {
        freshApp()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // With a criminal record image on file, the sign-in lands on the status manager, as
        // asserted below.
        user().getAsJsonObject("personal_info").addProperty("criminal_record_image", "{base}storage.googleapis.com/brirovio/criminal-1002")
        a = signUpActivityFor("11912345678", "senha456")
        assertEquals(R.id.navSignUpStatusManager, currentDest(a, host))
    }

    // CNH photo -> OCR (no text here) refused twice, accepted on the third try as the code allows; the form is
    // then typed in and saved with the uploaded picture. Same for the vehicle document (photo, then form).
    @Test
    fun documentPhotosThenFormsSaveThroughUpdateDriver() {
        startAtStatusManager()
        tap(R.id.status_manager_cnh_card)
        assertReaches(a, host, R.id.navSignUpCnh)
        tapCameraItem()
        cameraOpened(R.id.navSignUpCnhCamera)
        // The first two pictures (cnh0, cnh1) are refused and the camera screen stays; the third
        // pick below (cnh2) is accepted.
        repeat(2) {
            (shown(a, host) as CameraFragment).imagePicked(photo("cnh$it.png"))
            assertTrue(waitUntil { dialogText(latestDialog()) == a.getString(R.string.validation_failed_message) })
            latestDialog()!!.dismiss()
            assertEquals(R.id.navSignUpCnhCamera, currentDest(a, host))
        }
        (shown(a, host) as CameraFragment).imagePicked(photo("cnh2.png"))
        assertReaches(a, host, R.id.navSignUpCnh)
        type(a, R.id.cnhNumberEditText, "12345678900")
        type(a, R.id.cnhIssuingOrganTextView, "SP")
        type(a, R.id.cnhCategoryTextView, "AB")
        type(a, R.id.cnhFirstDateEditText, "10/05/2015")
        type(a, R.id.cnhExpirationDateEditText, "10/05/2030")
        type(a, R.id.cnhSecurityCodeEditText, "12345678901")
        // Waits for the picture upload before Continue, so the save carries the uploaded image
        // URL.
        assertTrue(waitUntil { sent("POST /v1/driver/save-image").size == 1 })
        idle()
        tap(R.id.cnhContinueButton)
        assertReaches(a, host, R.id.navSignUpStatusManager)
        val license = user().getAsJsonObject("license_info")
        assertEquals("12345678900", license["license_number"].asString)
        // "10/05/2030" is typed day first and stored as ISO, giving 2030-05-10.
        assertEquals("2030-05-10", license["expire_date"].asString)
        assertTrue(license["cnh_image"].asString.contains("storage.googleapis.com"))

        // vehicle document: photo (no OCR on this one), then the form of a motorcycle (condumoto asked)
        tap(R.id.status_manager_vehicle_document_card)
        assertReaches(a, host, R.id.navSignUpVehicleDocument)
        tapCameraItem()
        cameraOpened(R.id.navSignUpVehicleDocumentCamera)
        (shown(a, host) as CameraFragment).imagePicked(photo("crlv.png"))
        assertReaches(a, host, R.id.navSignUpVehicleDocument)
        mapOf(R.id.vehicleDocumentRenavamEditText to "01234567897", R.id.vehicleDocumentManufacturerEditText to "Honda",
            R.id.vehicleDocumentYearEditText to "2020", R.id.vehicleDocumentModelEditText to "CG 160",
            R.id.vehicleDocumentCpfEditText to "39053344705", R.id.vehicleDocumentOwnerEditText to "Ana Souza",
            R.id.vehicleDocumentPlateEditText to "ABC1D23", R.id.vehicleDocumentStateTextView to "SP",
            R.id.vehicleDocumentCondumotoEditText to "12345").forEach { (id, v) -> type(a, id, v) }
        a.findViewById<CompoundButton>(R.id.vehicleDocumentPhysicalRadioButton).isChecked = true
        // The count is 2 because the CNH upload above counts too.
        assertTrue(waitUntil { sent("POST /v1/driver/save-image").size == 2 })
        idle()
        tap(R.id.vehicleDocumentContinueButton)
        assertReaches(a, host, R.id.navSignUpStatusManager)
        val vehicle = user().getAsJsonArray("vehicles_info")[0].asJsonObject
        assertEquals("ABC1D23", vehicle["vehicle_plate"].asString)
        // The motorcycle form is saved as vehicle_type 1.
        assertEquals(1, vehicle["vehicle_type"].asInt)
        assertTrue(vehicle["document_image"].asString.contains("storage.googleapis.com"))
    }

    // Status manager -> company (CNPJ checked at the server), personal data -> emergency contacts -> selfie, bank,
    // address with postcode lookup and proof of residence; each saved through updateDriver and back to the status
    // manager. CNH and vehicle document as the test above leaves them: with every card done, OK -> review.
    @Test
    fun statusManagerStepsSaveThroughUpdateDriver() {
        startAtStatusManager()
        // OK stays disabled while any card is incomplete.
        assertTrue(!a.findViewById<View>(R.id.statusManagerOkButton).isEnabled)
        // Instead of redoing the CNH and vehicle steps, these are copied from the complete driver
        // 11987654321. deepCopy keeps that driver's objects unshared, and only its second vehicle
        // is taken.
        val done = driverState("11987654321").getAsJsonObject("user")
        user().add("license_info", done["license_info"].deepCopy())
        user().add("vehicles_info", JsonArray().apply { add(done.getAsJsonArray("vehicles_info")[1].deepCopy()) })

        // company: a CNPJ taken by another driver is refused, a free one is saved
        tap(R.id.status_manager_company_card)
        assertReaches(a, host, R.id.navSignUpCompany)
        a.findViewById<CompoundButton>(R.id.cnpjCheckBox).isChecked = true
        type(a, R.id.cnpjNumberEditText, "11222333000181")
        tap(R.id.cnpjContinueButton)
        // Both conditions are awaited: the refusal dialog, and exactly one check-company request
        // behind it.
        assertTrue(waitUntil { latestDialog() != null && sent("POST /v2/drivers/check-company").size == 1 })
        latestDialog()!!.dismiss()
        assertEquals(R.id.navSignUpCompany, currentDest(a, host))
        type(a, R.id.cnpjNumberEditText, "11444777000161")
        tap(R.id.cnpjContinueButton)
        assertReaches(a, host, R.id.navSignUpStatusManager)
        assertEquals("11444777000161", user().getAsJsonObject("company_info")["document"].asString)

        // personal data (a bad CPF keeps the step) -> emergency contacts -> selfie -> selfie camera (the picture as the
        // confirm screen hands it over)
        tap(R.id.status_manager_personal_info_card)
        assertReaches(a, host, R.id.navSignUpPersonalInfo)
        // 39053344700 fails the CPF check digits; 39053344705 below passes.
        mapOf(R.id.personalInfoCpfEditText to "39053344700", R.id.personalInfoRgEditText to "12.345.678-X",
            R.id.personalInfoIssuingOrganTextView to "SP", R.id.personalInfoBornDateEditText to "12/04/1990",
            R.id.personalInfoMotherNameEditText to "Maria Souza", R.id.personalInfoFatherNameEditText to "José Souza",
            R.id.personalInfoHomePhoneEditText to "1133334444").forEach { (id, v) -> type(a, id, v) }
        // Digits typed into this field come back masked, yet the server stores them unmasked, as
        // asserted below.
        assertEquals("(11) 3333-4444", a.findViewById<EditText>(R.id.personalInfoHomePhoneEditText).text.toString()) // its hint's mask
        a.findViewById<CompoundButton>(R.id.personalInfoFemaleRadioButton).isChecked = true
        tap(R.id.personalInfoContinueButton); idle()
        assertEquals(R.id.navSignUpPersonalInfo, currentDest(a, host))
        // The CPF must be the only field in error.
        assertTrue(fieldErrors(a.window.decorView).single().startsWith("personalInfoCpfEditText="))
        type(a, R.id.personalInfoCpfEditText, "39053344705")
        tap(R.id.personalInfoContinueButton)
        assertReaches(a, host, R.id.navSignUpEmergencyContacts)
        // Ids carry no suffix for the first contact, then "2" and "3". Phones run 11988880000 to
        // 11988880002, the last asserted as emergency_phone3.
        repeat(3) { i ->
            val s = if (i == 0) "" else "${i + 1}"
            type(a, a.resources.getIdentifier("personalInfoEmergencyContactNameEditText$s", "id", a.packageName), "Contato $i")
            type(a, a.resources.getIdentifier("personalInfoEmergencyCellphoneEditText$s", "id", a.packageName), "1198888000$i")
        }
        type(a, R.id.personalInfoEmergencyRelationshipLEditText, "Mãe")
        // The three relationship ids follow no common pattern, so each is named.
        type(a, R.id.personal_info_emergency_relationship_edit_text_2, "Pai")
        type(a, R.id.personalInfoEmergencyRelationshipEditText3, "Irmã")
        tap(R.id.personalInfoEmergencyContinueButton)
        assertReaches(a, host, R.id.navSignUpSelfie)
        tap(R.id.selfieContinueButton)
        cameraOpened(R.id.navSignUpSelfieCamera)
        (shown(a, host) as CameraFragment).imagePicked(photo("selfie.png"))
        assertReaches(a, host, R.id.navSignUpStatusManager)
        val personal = user().getAsJsonObject("personal_info")
        assertEquals("11988880002", personal["emergency_phone3"].asString)
        // The birth date "12/04/1990" is stored as 1990-04-12, and the home phone as digits only.
        assertEquals(listOf("1990-04-12", "FEMALE", "12.345.678-X", "SP", "José Souza", "1133334444"),
            listOf("birth_date", "gender", "document", "document_state", "father_name", "home_phone").map { personal[it].asString })
        assertTrue(personal["face_photo"].asString.contains("storage.googleapis.com"))
        val check = a.findViewById<View>(R.id.status_manager_personal_info_card).findViewById<View>(R.id.status_manager_card_check)
        // The card's check mark appears asynchronously after the return.
        assertTrue(waitUntil { check.visibility == View.VISIBLE })

        // bank
        tap(R.id.status_manager_bank_account_data_card)
        assertReaches(a, host, R.id.navSignUpBank)
        val banks = a.findViewById<AutoCompleteTextView>(R.id.banksTextView)
        assertTrue(waitUntil { banks.adapter != null })
        // Position 1 in the bank list is stored as bank "33".
        banks.onItemClickListener.onItemClick(null, null, 1, 1)
        type(a, R.id.bankNameEditText, "Ana Souza")
        type(a, R.id.bankCpfEditText, "39053344705")
        type(a, R.id.bankAgencyEditText, "1234")
        type(a, R.id.bankAccountNumberEditText, "56789")
        type(a, R.id.bankDigitEditText, "0")
        tap(R.id.bankContinueButton)
        assertReaches(a, host, R.id.navSignUpStatusManager)
        val fin = user().getAsJsonObject("financial_info")  // "Pessoa física" is checked from the start
        assertEquals(listOf("33", "Ana Souza", "39053344705"), listOf("bank", "account_name", "account_document").map { fin[it].asString })

        // address: the postcode fills the street; without a proof of residence the app offers to retry
        tap(R.id.status_manager_address_card)
        assertReaches(a, host, R.id.navSignUpAddress)
        type(a, R.id.addressCEPEditText, "01310100")
        val street = a.findViewById<EditText>(R.id.addressStreetEditText)
        // The postcode lookup fills the street and state asynchronously.
        assertTrue(waitUntil { street.text.toString() == "Avenida Paulista" })
        assertEquals("SP", a.findViewById<EditText>(R.id.addressStateEditText).text.toString())
        type(a, R.id.addressNumberEditText, "1000")
        // Continue without a proof of residence opens a dialog. The picture is then taken through
        // the camera item.
        tap(R.id.addressContinueButton)
        assertTrue(waitUntil { latestDialog() != null })
        latestDialog()!!.dismiss()
        tapCameraItem()
        cameraOpened(R.id.navSignUpAddressCamera)
        (shown(a, host) as CameraFragment).imagePicked(photo("comprovante.png"))
        assertReaches(a, host, R.id.navSignUpAddress)
        // 2 counts the selfie and this proof; the CNH and vehicle were copied, not uploaded.
        assertTrue(waitUntil { sent("POST /v1/driver/save-image").size == 2 })
        // the form comes back empty: the driver types it again
        type(a, R.id.addressCEPEditText, "01310100")
        assertTrue(waitUntil { a.findViewById<EditText>(R.id.addressStreetEditText).text.toString() == "Avenida Paulista" })
        type(a, R.id.addressNumberEditText, "1000")
        tap(R.id.addressContinueButton)
        assertReaches(a, host, R.id.navSignUpStatusManager)
        val address = user().getAsJsonObject("address_info")
        assertEquals("Avenida Paulista", address["address"].asString)
        assertTrue(address["residence_proof_image"].asString.contains("storage.googleapis.com"))
        // Four cards are saved in this test, one PUT each: company, personal data, bank and
        // address.
        assertEquals(4, sent("PUT /v2/driver/updateDriver").size)
        assertTrue(waitUntil { a.findViewById<View>(R.id.statusManagerOkButton).isEnabled })
        assertEquals("d.pnd", user()["status"].asString)
        tap(R.id.statusManagerOkButton)
        assertReaches(a, host, R.id.navSignUpValidation)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.summaryUnderstoodButton).visibility)
    }
}
