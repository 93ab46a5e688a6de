/*
 * Parcels a customer's name, phone and address, all optional. writeToParcel and CREATOR use the
 * same fixed order, so a null field comes back as null in its own slot.
 */
package br.com.brirovio.model.entity.ui

import android.os.Parcel
import android.os.Parcelable

data class CustomerOcurrenceLockedData(val name: String? = null, val phone: String? = null, val address: String? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomerOcurrenceLockedData> {
            override fun createFromParcel(parcel: Parcel): CustomerOcurrenceLockedData {
                // The reads must follow the write order name, phone, address. Reordering them
                // would silently swap the values.
                return CustomerOcurrenceLockedData(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<CustomerOcurrenceLockedData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Adding a field means adding it at the same position here and in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }
}
