/*
 * Parcels an optional job id and status text. It uses the same wire layout as
 * ArrivedTimeStatusResponse: an int presence flag, the long only when the flag is 1, then the
 * status string.
 */
package br.com.brirovio.model.entity.ui

import android.os.Parcel
import android.os.Parcelable

data class JobTransitionStatusResponse(val id: Long? = null, val status: String? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<JobTransitionStatusResponse> {
            override fun createFromParcel(parcel: Parcel): JobTransitionStatusResponse {
                return JobTransitionStatusResponse(
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<JobTransitionStatusResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the nullable id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        // Status is written after the id block, so the reader finds it only after consuming the
        // flag and any long.
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }
}
