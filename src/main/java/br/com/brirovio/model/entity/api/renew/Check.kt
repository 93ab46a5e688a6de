/*
 * A Parcelable pair made of a numeric id and a mutable status string.
 */
package br.com.brirovio.model.entity.api.renew

import android.os.Parcel
import android.os.Parcelable

data class Check(val id: Long,


                 var status: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The id is written as a long and then the status as a string, and createFromParcel reads
        // them in this order; a null status fails its !! when read.
        parcel.writeLong(id)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Check> {
        override fun createFromParcel(parcel: Parcel): Check {
            return Check(
                parcel.readLong(),
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Check?> {
            return arrayOfNulls(size)
        }
    }

}
