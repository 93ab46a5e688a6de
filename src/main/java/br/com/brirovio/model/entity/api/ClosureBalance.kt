/*
 * Holds a closure balance with optional nested sub-entries and passes it between Android
 * components as a Parcelable. CREATOR reads fields in exactly the order that writeToParcel writes
 * them, and recurses into sub-entries. The derived properties turn raw strings into typed values
 * and sort sub-entries into a base entry and delivered or not-delivered entries.
 */
package br.com.brirovio.model.entity.api

import android.os.Parcel
import android.os.Parcelable
import br.com.brirovio.util.date
import java.util.Date

data class ClosureBalance (
    val id: Long,
    val route_id: String?,
    val status: String,
    val motive: String,
    val description: String,
    val value: Float,
    val created_at: String,
    val map: String?,

    val subItems: List<ClosureBalance>?
) : Parcelable {

    companion object {
        /** Parcelable.Creator that instantiates ClosureBalance objects  */
        @JvmField val CREATOR = object : Parcelable.Creator<ClosureBalance> {
            // Fields are read in writeToParcel's order, because any mismatch would shift every
            // later read. A stored count of 0 gives the range 1..0, so the result is an empty
            // list, not null.
            override fun createFromParcel(parcel: Parcel): ClosureBalance = ClosureBalance(
                id = parcel.readLong(),
                route_id = parcel.readString(),
                status = parcel.readString()!!,
                motive = parcel.readString()!!,
                description = parcel.readString()!!,
                value = parcel.readFloat(),
                created_at = parcel.readString()!!,
                map = parcel.readString(),
                // presence flag, then the item count followed by the items
                subItems = if (parcel.readInt() == 0) null else (1..parcel.readInt())
                    .map {
                        // Each recursive call reads one sub-entry's whole field block, including
                        // its own nested list.
                        createFromParcel(parcel)
                    }
            )

            override fun newArray(size: Int): Array<ClosureBalance?>
                    = arrayOfNulls(size)
        }
    }

    /**
     * This is null when route_id is null or is not a whole number, such as "12a".
     */
    val routeId: Long?
        get() = route_id?.toLongOrNull()

    val createdAtDate: Date?
        get() = created_at.date("dd/MM/yyyy',' HH:mm")

    /**
     * The check is recursive: an entry is base if its motive is "base" in any letter case, or if
     * any nested entry at any depth is base.
     */
    val isBase: Boolean
        get() = motive.equals("base", true) ||
                (subItems?.any { it.isBase }?: false)

    /**
     * Uses the first sub-entry that counts as base, and gives 0f when there is none or subItems is
     * null.
     */
    val baseValue: Float
        get() = subItems?.firstOrNull { it.isBase }?.value ?: 0f

    val statusEnum: Status?
        get() = Status.fromValue(status)

    /**
     * A sub-entry whose value is exactly 0f is counted neither here nor in notDeliveredCount.
     */
    val deliveredCount: Int
        get() = subItems?.filter { !it.isBase && it.value > 0f }?.size ?: 0

    val notDeliveredCount: Int
        get() = subItems?.filter { !it.isBase && it.value < 0f }?.size ?: 0


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeLong(id)
            writeString(route_id)
            writeString(status)
            writeString(motive)
            writeString(description)
            writeFloat(value)
            writeString(created_at)
            writeString(map)

            if (subItems == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(subItems.size)

                subItems.forEach {
                    it.writeToParcel(out, flags)
                }
            }
        }
    }

    enum class Status(val serializedValue: String) {
        Closed("blnc.clsd"),
        Dispute_Driver("blnc.dsp_entt"),
        Dispute_Brirovio("blnc.dsp_brirovio"),
        Finished("blnc.fnsd"),
        Open("blnc.open"),
        Posted("blnc.pstd");

        companion object {
            /**
             * Matches serializedValue exactly, including letter case, and returns null for any
             * unknown string.
             */
            fun fromValue(value: String): Status? {
                Status.values().forEach {
                    if (it.serializedValue == value)
                        return it
                }

                return null
            }
        }
    }
}
