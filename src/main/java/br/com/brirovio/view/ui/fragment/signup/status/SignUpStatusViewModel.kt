package br.com.brirovio.view.ui.fragment.signup.status

import br.com.brirovio.model.entity.api.User
import br.com.brirovio.model.entity.api.driverregister.CompanyCheck
import br.com.brirovio.model.entity.api.driverregister.DocumentImagePaths
import br.com.brirovio.model.entity.api.driverregister.DriverCreate
import br.com.brirovio.model.entity.api.driverregister.ImageFile
import br.com.brirovio.model.entity.api.driverregister.PartialPersonalInfo
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.util.toImageBase64
import br.com.brirovio.view.ui.BrirovioViewModel
import java.io.File

/**
 * Shared by the sign-up status steps. The draft lives in shared preferences, like in
 * SignUpInitialViewModel, so every instance (activity- or fragment-scoped) sees the same data.
 */
class SignUpStatusViewModel : BrirovioViewModel() {

    /**
     * Every read goes to shared preferences. With nothing stored, a default triple is built.
     */
    var driverCreate: Triple<DriverCreate, User, DriverCreate.LastSteps>
        get() = BrirovioSharedPref.driverCreate.get() ?: Triple(DriverCreate(), User(), DriverCreate.LastSteps())
        set(value) = BrirovioSharedPref.driverCreate.set(value)

    // Local paths of the pictures taken during this sign-up
    var driverCreateImages: DocumentImagePaths
        get() = BrirovioSharedPref.driverCreateImages.get() ?: DocumentImagePaths()
        set(value) = BrirovioSharedPref.driverCreateImages.set(value)

    init {
        // Persists the defaults, so the getters keep handing out the same objects
        driverCreate = driverCreate
        driverCreateImages = driverCreateImages
    }

    /**
     * The setter is what writes to shared preferences, so every change to the user goes through
     * here.
     */
    private fun save(block: User.() -> Unit) {
        driverCreate.second.block()
        driverCreate = driverCreate
    }

    /**
     * The server decides which sections still need changes, so the draft takes its user. A failed
     * request keeps the stored one.
     */
    suspend fun updateUser() {
        // An empty token is sent when none is stored. Missing data of any kind returns without
        // touching the draft or the stored user.
        val user = ApiCall.execute { service.apiNoAuth.auth(BrirovioSharedPref.authToken.get() ?: "") }.data?.data ?: return
        BrirovioSharedPref.user.set(user)
        // Only the user part is replaced; the DriverCreate and LastSteps parts stay as stored.
        driverCreate = driverCreate.copy(second = user)
    }

    suspend fun editDriver(user: User) = service.api.editDriver(user)

    suspend fun getBanks() = service.api.getBanks()

    suspend fun getAddressPostCode(postCode: String) = service.api.getAddressPostCode(postCode)

    suspend fun checkCompany(cnpj: String) = service.api.checkCompany(CompanyCheck(cnpj))

    suspend fun deleteToken() = service.api.deleteTokenV2()

    fun saveCNH(license: User.LicenseInfo) = save {
        // Whatever image the form's license holds is replaced by the one already in the draft.
        license.cnh_image = license_info?.cnh_image
        license_info = license
    }

    /**
     * Only the document changes; a missing company section is created with just the CNPJ.
     */
    fun saveCNPJ(cnpj: String) = save { company_info = (company_info ?: User.CompanyInfo()).apply { document = cnpj } }

    fun saveFinancialInfo(info: User.FinancialInfo) = save { financial_info = info }

    fun saveAddress(address: User.AddressInfo) = save {
        address.residence_proof_image = address_info?.residence_proof_image
        address_info = address
    }

    // The personal data step; contacts, face photo and the rest of the section stay as they are
    fun savePersonalInfo(info: PartialPersonalInfo) = save {
        personal_info = (personal_info ?: User.PersonalInfo()).copy(
            name = info.name,
            mother_name = info.mother_name,
            father_name = info.father_name,
            cpf = info.cpf,
            home_phone = info.home_phone,
            gender = info.gender,
            birth_date = info.birth_date,
            document = info.document,
            document_state = info.document_state
        )
    }

    fun saveEmergencyContacts(contacts: User.PersonalInfo) = save {
        // Without personal_info yet, the contacts object becomes the whole section.
        personal_info = personal_info?.copy(
            emergency_contact = contacts.emergency_contact,
            emergency_phone = contacts.emergency_phone,
            emergency_contact_ref = contacts.emergency_contact_ref,
            emergency_contact2 = contacts.emergency_contact2,
            emergency_phone2 = contacts.emergency_phone2,
            emergency_contact_ref2 = contacts.emergency_contact_ref2,
            emergency_contact3 = contacts.emergency_contact3,
            emergency_phone3 = contacts.emergency_phone3,
            emergency_contact_ref3 = contacts.emergency_contact_ref3
        ) ?: contacts
    }

    /**
     * The first vehicle keeps what the form does not edit (id, type, uploaded images).
     */
    fun saveVehicleDocument(document: User.VehiclesInfo) = save {
        // When the draft has no vehicle, the form's own values are kept.
        vehicles_info?.firstOrNull()?.let {
            document.id = it.id
            document.vehicle_type = it.vehicle_type
            document.document_image = it.document_image
            document.antt_image = it.antt_image
        }
        // E.g. [A, B] with form D gives [D with A's id, type and images, B]; a null list gives
        // [D].
        vehicles_info = listOf(document) + vehicles_info.orEmpty().drop(1)
    }

    // A new picture replaces the uploaded one, so its URL is dropped until the upload
    fun saveCNHImage(file: File) {
        driverCreateImages = driverCreateImages.apply { cnhPath = file.absolutePath }
        save { license_info?.cnh_image = null }
    }

    fun saveProofOfResidence(file: File) {
        driverCreateImages = driverCreateImages.apply { residencePath = file.absolutePath }
        save { address_info?.residence_proof_image = null }
    }

    fun saveVehicleDocumentImage(file: File) {
        driverCreateImages = driverCreateImages.apply { crlvPath = file.absolutePath }
        save { vehicles_info?.firstOrNull()?.document_image = null }
    }

    fun saveFacePhoto(file: File) {
        driverCreateImages = driverCreateImages.apply { facePhotoPath = file.absolutePath }
        save { personal_info?.face_photo = null }
    }

    /**
     * Sends a picture taken in this sign-up unless its URL is already an uploaded one. Returns the
     * uploaded URL, or null when there is no picture or the upload failed.
     */
    private suspend fun upload(path: String?, url: String?, type: ImageFile.Type, store: User.(String) -> Unit): String? {
        // A URL already sent is returned as is, with no file read and no request.
        if (User.isSentUrl(url)) return url
        return try {
            // Without a local path there is nothing to send, so null is returned and nothing is
            // requested.
            val image = path?.let { File(it).toImageBase64() } ?: return null
            service.api.saveDriverImage(ImageFile(false, type, image)).image_url
                .also { save { store(this, it) } }
        } catch (e: Exception) {
            null
        }
    }

    suspend fun uploadCNHFile() =
        upload(driverCreateImages.cnhPath, driverCreate.second.license_info?.cnh_image, ImageFile.Type.cnh) {
            license_info = (license_info ?: User.LicenseInfo()).apply { cnh_image = it }
        }

    suspend fun uploadResidenceProofFile() =
        upload(driverCreateImages.residencePath, driverCreate.second.address_info?.residence_proof_image, ImageFile.Type.residence) {
            address_info = (address_info ?: User.AddressInfo()).apply { residence_proof_image = it }
        }

    suspend fun uploadVehicleDocumentFile() =
        upload(driverCreateImages.crlvPath, driverCreate.second.vehicles_info?.firstOrNull()?.document_image, ImageFile.Type.crlv_dut) {
            // Sets the image on the first vehicle. Only when there is no vehicle is a new one
            // created holding just the image.
            vehicles_info?.firstOrNull()?.document_image = it
            if (vehicles_info.isNullOrEmpty()) vehicles_info = listOf(User.VehiclesInfo(document_image = it))
        }

    suspend fun uploadFacePhotoFile() =
        upload(driverCreateImages.facePhotoPath, driverCreate.second.personal_info?.face_photo, ImageFile.Type.facePhoto) {
            personal_info = (personal_info ?: User.PersonalInfo()).apply { face_photo = it }
        }

    /**
     * Each upload catches its own failure, so one failing never stops the next. The return values
     * are dropped; the URLs are kept in the draft.
     */
    suspend fun checkAllImages() {
        uploadCNHFile()
        uploadVehicleDocumentFile()
        uploadResidenceProofFile()
        uploadFacePhotoFile()
    }
}
