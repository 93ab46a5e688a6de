/*
 * Describes one form field (name, allowed type, required flag, title, hint, display order and
 * option list) and passes it between Android components as a Parcel. writeToParcel and
 * createFromParcel must handle the fields in the same sequence, or every field after the first
 * mismatch is read wrongly.
 */
package br.com.brirovio.model.entity.api.renew

import android.os.Parcel
import android.os.Parcelable

data class TransitionPropertie(
    var name: String,
    var allowedType: String?,
    var required: Boolean,
    var title: String?,
    var hint: String?,
    var order: Int?,
    var options: ArrayList<String>?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TransitionPropertie> {
        override fun createFromParcel(parcel: Parcel): TransitionPropertie {
            // Reads the fields in exactly the order writeToParcel writes them; name is expected to
            // be non-null.
            return TransitionPropertie(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                when (parcel.readInt()) { 0 -> null ; else -> parcel.readInt() },
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<TransitionPropertie?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(allowedType)
        // Stored as 1 or 0 and read back as true for any non-zero int.
        parcel.writeInt(when(required){true -> 1; else -> 0})
        parcel.writeString(title)
        parcel.writeString(hint)
        // A non-null order is written as a presence flag followed by the value
        parcel.writeInt(when(order == null){true -> 0; else -> {parcel.writeInt(1); order!!}})
        // A null list is read back as null rather than as an empty list.
        parcel.writeStringList(options)
    }
}
