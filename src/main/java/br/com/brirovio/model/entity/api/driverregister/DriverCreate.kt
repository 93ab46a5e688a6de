/*
 * Holds a driver's registration data in two parcelable parts: the main account fields, and the
 * nested LastSteps fields. Each part has checks for whether it is complete or only partly filled,
 * overall and for a smaller subset of fields. The checks depend only on whether fields are null or
 * empty. The Parcel code writes and reads fields positionally in one fixed order, so writeToParcel
 * and createFromParcel must always change together.
 */
package br.com.brirovio.model.entity.api.driverregister

import android.os.Parcel
import android.os.Parcelable

import br.com.brirovio.model.entity.api.User

data class DriverCreate(
    var email: String? = null,
    var phone_token: String? = null,
    var email_token: String? = null,
    var signature_image: String? = null,
    var name: String? = null,
    var password: String? = null,
    var phone: String? = null,
    var cpf: String? = null
) : Parcelable {

    /**
     * Requires every field except signature_image to be non-null and non-empty, so a missing
     * signature image does not block completion.
     */
    fun isComplete(): Boolean {
        return !email.isNullOrEmpty() && !phone_token.isNullOrEmpty() && !email_token.isNullOrEmpty() && !name.isNullOrEmpty() && !password.isNullOrEmpty() && !phone.isNullOrEmpty() && !cpf.isNullOrEmpty()
    }

    // At least one field is filled in, but the registration is not complete yet
    fun isInitializedNotCompleted() =
        (!(email.isNullOrEmpty() && phone_token.isNullOrEmpty() && email_token.isNullOrEmpty() && name.isNullOrEmpty() && password.isNullOrEmpty() && phone.isNullOrEmpty() && cpf.isNullOrEmpty()) && !isComplete())

    /**
     * Looks only at email, name, phone and cpf; the tokens and password may still be empty.
     */
    fun isFulfilledByPersonalInfo(): Boolean {
        return !email.isNullOrEmpty() && !name.isNullOrEmpty() && !phone.isNullOrEmpty() && !cpf.isNullOrEmpty()
    }

    /**
     * True when some but not all of those four fields are filled: only email set gives true, while
     * all four or none gives false.
     */
    fun isInitializedNotCompletedByPersonalInfo() =
        (!(email.isNullOrEmpty() && name.isNullOrEmpty() && phone.isNullOrEmpty() && cpf.isNullOrEmpty()) && !isFulfilledByPersonalInfo())

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes must match the constructor argument order read back in
     * createFromParcel, since each readString takes the next value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(email)
            writeString(phone_token)
            writeString(email_token)
            writeString(signature_image)
            writeString(name)
            writeString(password)
            writeString(phone)
            writeString(cpf)
        }
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when it rebuilds the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DriverCreate> {
        override fun createFromParcel(parcel: Parcel): DriverCreate {
            return DriverCreate(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DriverCreate?> {
            return arrayOfNulls(size)
        }
    }

    data class LastSteps(
        var criminal_record_image: String? = null,
        var macro_sector: Int? = null,
        var vehicle_type: Int? = null,
        var recommendation_phone: String? = null
    ) : Parcelable {

        /**
         * recommendation_phone only has to be non-null, so an empty string passes; the image
         * counts once User.isSentUrl accepts criminal_record_image.
         */
        fun isComplete(): Boolean {
            return macro_sector != null && recommendation_phone != null && vehicle_type != null && imagesSent()
        }

        fun isInitializedNotCompleted() =
            (macro_sector != null || recommendation_phone != null || vehicle_type != null || imagesSent()) && !isComplete()

        /**
         * Same as isComplete but without recommendation_phone.
         */
        fun isFulfilledByPersonalInfo(): Boolean {
            return imagesSent() && macro_sector != null && vehicle_type != null
        }

        /**
         * True when at least one of the image, sector or vehicle type is set but not all three.
         */
        fun isInitializedNotCompletedByPersonalInfo() =
            (imagesSent() || macro_sector != null || vehicle_type != null) && !isFulfilledByPersonalInfo()

        private fun imagesSent(): Boolean {
            return User.isSentUrl(criminal_record_image)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(criminal_record_image)
                // Each nullable int is written as a presence flag, then the value only if present:
                // null writes [0], and 5 writes [1, 5], so a real 0 stays distinct from a missing
                // value.
                if (macro_sector == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(macro_sector ?: 0)
                }
                if (vehicle_type == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(vehicle_type ?: 0)
                }
                writeString(recommendation_phone)
            }
        }

        companion object CREATOR : Parcelable.Creator<LastSteps> {

            override fun createFromParcel(parcel: Parcel): LastSteps {
                with(parcel) {
                    val criminal_record_image = readString()
                    // The second readInt runs only when the flag is nonzero, which mirrors the
                    // optional write and keeps later reads aligned.
                    val macro_sector = if (readInt() == 0) null else readInt()
                    val vehicle_type = if (readInt() == 0) null else readInt()
                    val recommendation_phone = readString()

                    return LastSteps(
                        criminal_record_image,
                        macro_sector,
                        vehicle_type,
                        recommendation_phone
                    )
                }
            }

            override fun newArray(size: Int): Array<LastSteps?> {
                return arrayOfNulls(size)
            }

        }
    }
}
