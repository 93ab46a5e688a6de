/*
 * Keeps a driver's sign-up data between screens and sends it to the sign-up API. The registration
 * in progress is a Triple of DriverCreate, User and LastSteps stored in BrirovioSharedPref. It is
 * read through the driverCreate getter and written back after each field change. Email and phone
 * are stored before their codes are sent, and the confirmation calls read them back, so a send
 * must come before its check. createDriver sends the first element and updateDriver sends the
 * third.
 */
package br.com.brirovio.view.ui.fragment.signup.initial

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import br.com.brirovio.App
import br.com.brirovio.model.entity.api.BaseResponse
import br.com.brirovio.model.entity.api.MacroRegionRegister
import br.com.brirovio.model.entity.api.User
import br.com.brirovio.model.entity.api.driverregister.DriverCreate
import br.com.brirovio.model.entity.api.driverregister.EmailCheck
import br.com.brirovio.model.entity.api.driverregister.ImageFile
import br.com.brirovio.model.entity.api.driverregister.PhoneCheck
import br.com.brirovio.model.entity.api.driverregister.TokenResponse
import br.com.brirovio.model.entity.api.driverregister.Vehicle
import br.com.brirovio.model.entity.api.renew.ProspectDriver
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.util.digits
import br.com.brirovio.util.toImageBase64
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.BrirovioViewModel
import java.io.File

@Suppress("EXPERIMENTAL_API_USAGE")
class SignUpInitialViewModel : BrirovioViewModel() {

    //Regiões de trabalho, com a opção "outra" no final
    val regions: LiveData<List<MacroRegionRegister>> = liveData {

        // When the API returns no data the list falls back to empty, so the emitted list always
        // holds at least the OTHER entry.
        val regions = ApiCall.execute { service.api.getWorkRegions() }.data?.toMutableList() ?: mutableListOf()

        regions.add(MacroRegionRegister.OTHER)
        emit(regions)
    }

    /**
     * Each read goes back to shared preferences and falls back to a new empty triple when nothing
     * is stored.
     */
    var driverCreate: Triple<DriverCreate, User, DriverCreate.LastSteps>
        get() = BrirovioSharedPref.driverCreate.get() as Triple<DriverCreate, User, DriverCreate.LastSteps>?
            ?: Triple(DriverCreate(), User(), DriverCreate.LastSteps())
        set(value) = BrirovioSharedPref.driverCreate.set(value)


    init {
        // Passes the getter's result to the setter, so an empty triple is stored when none existed
        // yet.
        driverCreate = driverCreate // Persiste o cadastro atual
    }

    suspend fun sendEmailCode(email: String): BaseResponse<Void> {
        driverCreate.first.email = email
        // Assigning the property to itself hands the getter's result to the setter and stores the
        // triple; every save method below repeats this step.
        driverCreate = driverCreate

        return service.api.sendEmailCode(EmailCheck(email))
    }

    suspend fun sendPhoneCode(phone: String): BaseResponse<Void> {
        driverCreate.first.phone = phone
        driverCreate = driverCreate

        return service.api.sendPhoneCode(PhoneCheck(phone))
    }

    suspend fun resendEmailCode(): BaseResponse<Void> {
        // Uses the email stored by sendEmailCode, or an empty string if none was saved.
        return service.api.sendEmailCode(EmailCheck(driverCreate.first.email ?: ""))
    }

    suspend fun resendPhoneCode(): BaseResponse<Void> {
        return service.api.sendPhoneCode(PhoneCheck(driverCreate.first.phone ?: ""))
    }

    suspend fun sendPhoneConfirmation(code: String?): BaseResponse<TokenResponse> {
        val response = service.api.checkPhoneCode(PhoneCheck(driverCreate.first.phone ?: "", code))
        val token = response.data?.token
        // The token is kept only when the call succeeded and returned a non-blank token, so a
        // failed check leaves any earlier token in place.
        if (response.success && !token.isNullOrBlank()) {
            driverCreate.first.phone_token = token
            driverCreate = driverCreate
        }
        return response
    }

    suspend fun uploadImage(filePath: String?, type: ImageFile.Type): String? {
        return try {
            // Returns null without a request when the path is blank or the file gives no Base64
            // text; otherwise it returns the image URL from the server.
            if (filePath.isNullOrBlank()) return null

            val driverImage = File(filePath).toImageBase64()

            if (driverImage.isNullOrBlank()) return null

            val imageFile = ImageFile(false, type, driverImage)

            val response = service.api.saveDriverImage(imageFile)

            response.image_url

        } catch (e: Exception) {
            // Exceptions from encoding or from the request reach the caller unchanged.
            throw e
        }
    }

    suspend fun sendEmailConfirmation(code: String?): BaseResponse<TokenResponse> {
        val response = service.api.checkEmailCode(EmailCheck(driverCreate.first.email ?: "", code))
        val token = response.data?.token
        if (response.success && !token.isNullOrBlank()) {
            driverCreate.first.email_token = token
            driverCreate = driverCreate
        }
        return response
    }

    fun savePassword(pass: String) {
        driverCreate.first.password = pass
        driverCreate = driverCreate
    }

    fun saveName(name: String) {
        driverCreate.first.name = name
        driverCreate = driverCreate
    }

    fun saveCpf(cpf: String) {
        driverCreate.first.cpf = cpf
        driverCreate = driverCreate
    }

    fun saveRecommendation(recommendationPhone: String?) {
        driverCreate.third.recommendation_phone = recommendationPhone
        driverCreate = driverCreate
    }

    fun saveVehicle(vehicle: Vehicle) {
        driverCreate.third.vehicle_type = vehicle.type
        driverCreate = driverCreate
    }

    fun saveRegion(region: MacroRegionRegister) {
        driverCreate.third.macro_sector = region.id
        driverCreate = driverCreate
    }

    suspend fun saveProspect(region: MacroRegionRegister, area: String) {
        // Drivers outside the listed regions are registered as prospects; a failure is not shown
        ApiCall.execute {
            // A missing vehicle type is sent as 0, and a missing email or CPF is sent as an empty
            // string.
            service.api.saveProspect(
                ProspectDriver(driverCreate.first.email ?: "", driverCreate.first.cpf ?: "", driverCreate.third.vehicle_type ?: 0, area)
            )
        }
    }

    fun saveCriminalRecord(file: File?) {
        driverCreate.third.criminal_record_image = file?.absolutePath
        driverCreate = driverCreate
    }

    suspend fun createDriver(): BaseResponse<String> {
        val response = service.api.createDriver(driverCreate.first)

        if (response.success) {
            // The login is the phone number reduced to digits, and the auth token is stored only
            // when both login and password are non-blank.
            val login = driverCreate.first.phone?.digits()
            val pass = driverCreate.first.password

            if (!login.isNullOrBlank() && !pass.isNullOrBlank()) {
                BrirovioSharedPref.authToken.set(BrirovioSharedPref.encodeAuthToken(login, pass))
            }
        }

        driverCreate = driverCreate

        return response
    }

    suspend fun updateDriver(): BaseResponse<Void> {
        return service.api.editDriver(driverCreate.third)
    }

    suspend fun updateUserAndConfig(): User? {
        val token = BrirovioSharedPref.authToken.get() ?: ""
        val driver = ApiCall.execute { service.apiNoAuth.auth(token) }.data?.data
        // Debug mode is on only when the driver's debug field is exactly "1"; a null driver turns
        // it off.
        App.setDriverDebugEnabled(driver?.debug == "1")

        val configuration = ApiCall.execute { service.api.getConfiguration() }.data

        return driver.also {
            // The user is stored even when it is null, but the triple's second element is replaced
            // only by a non-null user.
            BrirovioSharedPref.user.set(it)
            if (it != null) {
                driverCreate = driverCreate.copy(second = it) // Atualiza
            }
            BrirovioSharedPref.configuration.set(configuration)
        }
    }

    suspend fun sendCriminalRecordFile(): BaseResponse<Void> {
        // The stored local path is replaced by the uploaded URL, or by null when nothing was
        // uploaded, before updateDriver sends the third element, so this order is needed.
        val imageUrl = uploadImage(driverCreate.third.criminal_record_image, ImageFile.Type.criminal_record)
        driverCreate.third.criminal_record_image = imageUrl
        driverCreate = driverCreate
        return updateDriver()
    }
}
