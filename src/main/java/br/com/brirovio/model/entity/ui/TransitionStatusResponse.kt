/*
 * Carries a transition status (blocked flag, jobs, name, time, an int array and customer data)
 * across Android Parcels. The Parcel constructor reads fields in exactly the order writeToParcel
 * writes them, and most nullable fields get a leading 0/1 presence int, so both sides must change
 * together.
 */
package br.com.brirovio.model.entity.ui

import android.os.Parcel
import android.os.Parcelable

data class TransitionStatusResponse (
    val blocked: Boolean? = null,
    val jobs: ArrayList<JobTransitionStatusResponse>? = null,
    val name: String? = null,
    val time: Int? = null,
    val password: IntArray? = null,
    val customer: CustomerOcurrenceLockedData? = null
) : Parcelable {
    /**
     * Each flagged field starts with an int where 0 means null and nothing more is read for that
     * field; for example, blocked=false is written as 1 then 0 and reads back as false, while
     * blocked=null is a single 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else ArrayList<JobTransitionStatusResponse>().also {
            // The count is read once when the range is built, and each job's creator must read
            // exactly what its writeToParcel wrote, or every later field shifts.
            for (i in 0 until parcel.readInt()) {
                it.add(JobTransitionStatusResponse.CREATOR.createFromParcel(parcel))
            }
        } },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.createIntArray(),
        parcel.readInt().let { if (it != 0) CustomerOcurrenceLockedData.CREATOR.createFromParcel(parcel) else null }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (blocked == null) 0 else 1)
        if (blocked != null) parcel.writeInt(if (blocked) 1 else 0)
        parcel.writeInt(if (jobs == null) 0 else 1)
        if (jobs != null){
            parcel.writeInt(jobs.size)
            for (i in jobs) i.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
        parcel.writeInt(if (time == null) 0 else 1)
        if (time != null)  parcel.writeInt(time)
        // writeIntArray and createIntArray carry their own length and null marker, so password
        // needs no separate flag; writeString does the same for name.
        parcel.writeIntArray(password)
        parcel.writeInt(if (customer == null) 0 else 1)
        customer?.writeToParcel(parcel, flags)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<TransitionStatusResponse> {
        override fun createFromParcel(parcel: Parcel): TransitionStatusResponse {
            return TransitionStatusResponse(parcel)
        }

        override fun newArray(size: Int): Array<TransitionStatusResponse?> {
            return arrayOfNulls(size)
        }
    }
}
