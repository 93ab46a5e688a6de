/*
 * Models a named, titled transition with its properties and makes it Parcelable by hand, writing
 * fields in a fixed order that Creator reads back in the same order.
 */
package br.com.brirovio.model.entity.api.renew

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Transition(

    @SerializedName("transition")
    var name: String,

    var title: String,

    var properties: List<TransitionPropertie>

) : Parcelable {

    companion object {

        const val PICKUP = "pickup"

        @JvmField
        val CREATOR: Parcelable.Creator<Transition> = Creator()
    }

    class Creator : Parcelable.Creator<Transition> {

        override fun createFromParcel(parcel: Parcel): Transition {
            // Reads must mirror writeToParcel: name, title, property count, then each property;
            // the !! fails if a null string arrives.
            val name = parcel.readString()!!
            val title = parcel.readString()!!
            val properties = mutableListOf<TransitionPropertie>()
            val propertiesSize = parcel.readInt()
            repeat(propertiesSize) {
                properties.add(TransitionPropertie.CREATOR.createFromParcel(parcel))
            }

            return Transition(name, title, properties)
        }

        override fun newArray(size: Int): Array<Transition?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(title)

        parcel.writeInt(properties.size)
        properties.forEach { (it.writeToParcel(parcel, flags)) }
    }

}
