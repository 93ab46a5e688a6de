/*
 * Models a user profile returned by the API as a tree of parcelable data classes, one per
 * registration section, and derives status and completeness from it. User.isComplete asks each
 * section's isComplete in turn, and each section checks its own required text fields, an image
 * path through the shared isSentUrl test, and a need_change flag that must be exactly false. Each
 * section also offers isInitializedNotCompleted to tell a partly filled section from an untouched
 * or finished one. The raw status string is mapped to the Status enum by its wire value, and
 * isActive reads that mapping.
 */
package br.com.brirovio.model.entity.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, which is why every
 * nested section type is also marked Parcelable.
 */
@Parcelize
data class User(
        var rate: Int? = null,
        var debug: String? = null,
        var status: String? = null,
        var gris_status: String? = null,
        var comment: String? = null,
        var code: String? = null,
        var trusted: Boolean? = null,
        var last_position_at: String? = null,
        var current_contract_version: String? = null,
        var personal_info: PersonalInfo? = null,
        var license_info: LicenseInfo? = null,
        var company_info: CompanyInfo? = null,
        var vehicles_info: List<VehiclesInfo>? = null,
        var financial_info: FinancialInfo? = null,
        var address_info: AddressInfo? = null,
        var clickwrap_url: String? = null // URL assinatura contrato
): Parcelable {

    fun isComplete(): Boolean {
        // A missing section gives null, and null == true is false, so any null section makes the
        // user incomplete. Only the first vehicle is checked: a null or empty vehicles list fails,
        // and later vehicles are ignored.
        return (this.personal_info?.isComplete() == true &&
                this.license_info?.isComplete() == true &&
                this.company_info?.isComplete() == true &&
                this.vehicles_info?.getOrNull(0)?.isComplete() == true &&
                this.financial_info?.isComplete() == true &&
                this.address_info?.isComplete() == true)
    }

    /**
     * Both the current active code and the legacy value count as active; a null or unrecognised
     * status gives false.
     */
    fun isActive() = (this.statusEnum == User.Status.Active || this.statusEnum == User.Status.ActiveOld)

    val statusEnum: User.Status?
        get() {
            // Linear scan matching on value, not on the constant name as valueOf would. A null or
            // unknown status string falls through and yields null instead of throwing.
            for (status in Status.values())
                if (status.value == this.status)
                    return status
            return null
        }

    /**
     * Plain equality on nullable strings, so versions "2" and "1" give false, but a missing
     * personal_info with a null current version gives true.
     */
    fun isContractUpToDate() = (this.current_contract_version == this.personal_info?.contract_version)

    companion object {
        // Plain substring test, not a URL parse: a path containing that host anywhere passes,
        // while null or a local file path fails. Every section's image check goes through here.
        fun isSentUrl(path: String?) = path != null && path.contains("storage.googleapis.com")
    }

    enum class Status(val value: String) {
        /**
         * Each value is the wire code that statusEnum compares against status, so changing a value
         * breaks matching while renaming a constant does not.
         */
        IncompleteData("d.icdt"),
        Pending("d.pnd"),
        DocumentApproved("d.doca"),
        NecessaryTreatment("d.trait"),
        RegisterDenied("d.rgtd"),
        AwaitingIntegration("d.awti"),
        Active("d.atv"),
        Blocked("d.bcd"),
        PermanentlyBlocked("d.pbcd"),
        Inactive("d.intv"),
        /**
         * The only value without the shared prefix; isActive treats it the same as Active.
         */
        ActiveOld("active")
    }

    /**
     * Each constant carries a label string in state; gris_status itself is stored as a raw String,
     * not as this type.
     */
    enum class GrisStatusEnum(val state: String) {
        Initial("SEM PESQUISA"),
        Awaiting("AGUARDANDO ANALISE"),
        Success("ACORDO"),
        Failure("DESACORDO"),
        FixSent("CORREÇÃO ENVIADA"),
        Error("ERRO"),
        Expired("VENCIDO")
    }

    @Parcelize
    data class PersonalInfo(
            var id: Int? = null,
            var name: String? = null,
            var mother_name: String? = null,
            var father_name: String? = null,
            var cpf: String? = null,
            var email: String? = null,
            var home_phone: String? = null,
            var phone_number: String? = null,
            var gender: String? = null,
            var face_photo: String? = null,
            var birth_date: String? = null,
            var document: String? = null,
            var document_state: String? = null,
            var emergency_contact: String? = null,
            var emergency_phone: String? = null,
            var emergency_contact_ref: String? = null,
            var emergency_contact2: String? = null,
            var emergency_phone2: String? = null,
            var emergency_contact_ref2: String? = null,
            var emergency_contact3: String? = null,
            var emergency_phone3: String? = null,
            var emergency_contact_ref3: String? = null,
            var criminal_record_image: String? = null,
            var contract_version: String? = null,
            var need_change: Boolean? = null,
            var sectors: Sectors? = null
    ):Parcelable {

        fun isComplete(): Boolean {
            // Blank counts as missing, so whitespace-only input fails. A null need_change keeps
            // the section incomplete even when every field is filled. email, phone_number,
            // criminal_record_image, contract_version and sectors are not required.
            return !this.name.isNullOrBlank() &&
                    !this.mother_name.isNullOrBlank() &&
                    !this.father_name.isNullOrBlank() &&
                    !this.cpf.isNullOrBlank() &&
                    !this.home_phone.isNullOrBlank() &&
                    !this.gender.isNullOrBlank() &&
                    User.isSentUrl(this.face_photo) &&
                    !this.birth_date.isNullOrBlank() &&
                    !this.document.isNullOrBlank() &&
                    !this.document_state.isNullOrBlank() &&
                    !this.emergency_contact.isNullOrBlank() &&
                    !this.emergency_phone.isNullOrBlank() &&
                    !this.emergency_contact_ref.isNullOrBlank() &&
                    !this.emergency_contact2.isNullOrBlank() &&
                    !this.emergency_phone2.isNullOrBlank()&&
                    !this.emergency_contact_ref2.isNullOrBlank() &&
                    !this.emergency_contact3.isNullOrBlank() &&
                    !this.emergency_phone3.isNullOrBlank() &&
                    !this.emergency_contact_ref3.isNullOrBlank() &&
                    this.need_change == false
        }

        /**
         * The bracketed part is true only when every tracked field is blank and no photo has been
         * sent; negating it means something was entered. For example, with only cpf filled the
         * bracket is false, so the negation is true, and the result is true because the section is
         * not complete. A fully filled section whose need_change is null also returns true.
         */
        fun isInitializedNotCompleted(): Boolean
                = !(this.name.isNullOrBlank() &&
                this.mother_name.isNullOrBlank() &&
                this.father_name.isNullOrBlank() &&
                this.cpf.isNullOrBlank() &&
                this.home_phone.isNullOrBlank() &&
                this.gender.isNullOrBlank() &&
                !isSentUrl(this.face_photo) &&
                this.birth_date.isNullOrBlank() &&
                this.document.isNullOrBlank() &&
                this.document_state.isNullOrBlank() &&
                this.emergency_contact.isNullOrBlank() &&
                this.emergency_phone.isNullOrBlank() &&
                this.emergency_contact_ref.isNullOrBlank() &&
                this.emergency_contact2.isNullOrBlank() &&
                this.emergency_phone2.isNullOrBlank()&&
                this.emergency_contact_ref2.isNullOrBlank() &&
                this.emergency_contact3.isNullOrBlank() &&
                this.emergency_phone3.isNullOrBlank() &&
                this.emergency_contact_ref3.isNullOrBlank()) &&
                !this.isComplete()
    }

    @Parcelize
    data class LicenseInfo(
            var license_number: String? = null,
            var license_category: String? = null,
            var license_security: String? = null,
            var cnh_image: String? = null,
            var license_state: String? = null,
            var first_license_date: String? = null,
            var expire_date: String? = null,
            var need_change: Boolean? = null): Parcelable {

        /**
         * The CNH image is checked through imagesSent, and need_change must be exactly false, as
         * in the other sections.
         */
        fun isComplete() = !this.license_number.isNullOrBlank() &&
                !this.license_category.isNullOrBlank() &&
                !this.license_security.isNullOrBlank() &&
                !this.license_state.isNullOrBlank() &&
                !this.first_license_date.isNullOrBlank() &&
                this.imagesSent() &&
                !this.expire_date.isNullOrBlank() &&
                this.need_change == false

        /**
         * Uses the same pattern as PersonalInfo: true when at least one field or the image is
         * present and isComplete still fails.
         */
        fun isInitializedNotCompleted() = !(this.license_number.isNullOrBlank() &&
                this.license_category.isNullOrBlank() &&
                this.license_security.isNullOrBlank() &&
                !this.imagesSent() &&
                this.license_state.isNullOrBlank() &&
                this.first_license_date.isNullOrBlank() &&
                this.expire_date.isNullOrBlank()) &&
                !this.isComplete()

        fun imagesSent() = User.isSentUrl(this.cnh_image)
    }

    @Parcelize
    data class CompanyInfo(
            var id: Int? = 0,
            var name: String? = null,
            var fancy_name: String? = null,
            var document: String? = null,
            var city: String? = null,
            var region: String? = null,
            var need_change: Boolean? = null): Parcelable{

        /**
         * Only document and the flag are required; name, fancy_name, city and region may be empty.
         */
        fun isComplete() = !this.document.isNullOrBlank() &&
                this.need_change == false


        /**
         * Unlike the other sections, this needs the document to be present. It is true only when
         * document is non-blank and need_change is null or true. A blank document gives false even
         * if name or city are filled.
         */
        fun isInitializedNotCompleted() = !this.document.isNullOrBlank() &&
                !this.isComplete()
    }

    @Parcelize
    data class VehiclesInfo(
            var id: Int? = null,
            var vehicle_type: Int? = null,
            var vehicle_register: String? = null,
            var vehicle_manufacturer: String? = null,
            var vehicle_year: String? = null,
            var vehicle_model: String? = null,
            var vehicle_owner_document: String? = null,
            var vehicle_owner: String? = null,
            var vehicle_plate: String? = null,
            var restriction_day: String? = null,
            var restricted: String? = null,
            var document_image: String? = null,
            var antt_image: String? = null,
            var antt_cpf: String? = null,
            var company: String? = "",
            var region: String? = null,
            var need_change: Boolean? = null): Parcelable {

        /**
         * Only document_image is checked for upload. antt_image, antt_cpf, vehicle_type and the
         * restriction fields are not required.
         */
        fun isComplete() = !this.vehicle_register.isNullOrBlank() &&
                !this.vehicle_manufacturer.isNullOrBlank() &&
                !this.vehicle_year.isNullOrBlank() &&
                !this.vehicle_model.isNullOrBlank() &&
                !this.vehicle_owner_document.isNullOrBlank() &&
                !this.vehicle_owner.isNullOrBlank() &&
                !this.vehicle_plate.isNullOrBlank() &&
                !this.region.isNullOrBlank() &&
                this.imagesSent() &&
                this.need_change == false

        /**
         * A vehicle counts as started once any listed field or its document image is present,
         * provided isComplete still fails.
         */
        fun isInitializedNotCompleted() = !(this.vehicle_register.isNullOrBlank() &&
                this.vehicle_manufacturer.isNullOrBlank() &&
                this.vehicle_year.isNullOrBlank() &&
                this.vehicle_model.isNullOrBlank() &&
                this.vehicle_owner_document.isNullOrBlank() &&
                this.vehicle_owner.isNullOrBlank() &&
                this.vehicle_plate.isNullOrBlank() &&
                !this.imagesSent() &&
                this.region.isNullOrBlank()) &&
                !this.isComplete()

        fun imagesSent() = User.isSentUrl(this.document_image)
    }

    @Parcelize
    data class FinancialInfo(
            var account_name: String? = null,
            var account_document: String? = null,
            var bank: String? = null,
            var agency: String? = null,
            var account: String? = null,
            var account_digit: String? = null,
            var account_type: User.FinancialInfo.AccountType? = null,
            var need_change: Boolean? = null):Parcelable {

        /**
         * A selected account_type is required, and this section has no image.
         */
        fun isComplete() = !this.account_name.isNullOrBlank() &&
                !this.account_document.isNullOrBlank() &&
                !this.bank.isNullOrBlank() &&
                !this.agency.isNullOrBlank() &&
                !this.account.isNullOrBlank() &&
                !this.account_digit.isNullOrBlank() &&
                this.account_type != null &&
                this.need_change == false

        /**
         * Choosing only an account_type is enough to mark the section as started.
         */
        fun isInitializedNotCompleted() = !(this.account_name.isNullOrBlank() &&
                this.account_document.isNullOrBlank() &&
                this.bank.isNullOrBlank() &&
                this.agency.isNullOrBlank() &&
                this.account.isNullOrBlank() &&
                this.account_digit.isNullOrBlank() &&
                this.account_type == null) &&
                !this.isComplete()

        /**
         * A null account_type means no choice has been made, and that alone keeps FinancialInfo
         * incomplete.
         */
        enum class AccountType {
            Poupança,
            Corrente
        }
    }

    @Parcelize
    data class AddressInfo(
            var postcode: String? = null,
            var address: String? = null,
            var number: String? = null,
            var city: String? = null,
            var neighborhood: String? = null,
            var uf: String? = null,
            var residence_proof_image: String? = null,
            var complement: String? = null,
            var need_change: Boolean? = null): Parcelable {

        /**
         * complement is optional; the proof-of-residence image must pass isSentUrl.
         */
        fun isComplete() = !this.postcode.isNullOrBlank() &&
                !this.address.isNullOrBlank() &&
                !this.number.isNullOrBlank() &&
                !this.city.isNullOrBlank() &&
                !this.neighborhood.isNullOrBlank() &&
                !this.uf.isNullOrBlank() &&
                this.imagesSent() &&
                this.need_change == false

        /**
         * Filling only a postcode, or only uploading the proof image, makes this true while the
         * section is incomplete.
         */
        fun isInitializedNotCompleted() = !(this.postcode.isNullOrBlank() &&
                this.address.isNullOrBlank() &&
                this.number.isNullOrBlank() &&
                this.city.isNullOrBlank() &&
                this.neighborhood.isNullOrBlank() &&
                this.uf.isNullOrBlank() &&
                !this.imagesSent()) &&
                !this.isComplete()

        /**
         * Checks only residence_proof_image through the shared host test.
         */
        fun imagesSent() = User.isSentUrl(this.residence_proof_image)
    }
}
