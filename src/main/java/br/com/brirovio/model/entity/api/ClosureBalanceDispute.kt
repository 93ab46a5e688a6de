/*
 * Holds one message in a closure balance dispute, tagged with the Author who sent it, and passes
 * it between Android components as a Parcelable. The author is written by enum name and restored
 * with valueOf.
 */
package br.com.brirovio.model.entity.api

import android.os.Parcel
import android.os.Parcelable
import br.com.brirovio.util.date
import java.util.Date

data class ClosureBalanceDispute (
    val id: Int,
    val author: Author,
    val data: String,
    val timestamp: String

) : Parcelable {

    companion object {
        /** Parcelable.Creator that instantiates ClosureBalanceDispute objects  */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ClosureBalanceDispute> {
            // Author.valueOf throws IllegalArgumentException if the stored name matches no Author
            // constant.
            override fun createFromParcel(parcel: Parcel) = ClosureBalanceDispute(
                id = parcel.readInt(),
                author = Author.valueOf(parcel.readString()!!),
                data = parcel.readString()!!,
                timestamp = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<ClosureBalanceDispute?>
                    = arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(id)
            writeString(author.name)
            writeString(data)
            writeString(timestamp)
        }
    }

    enum class Author {
        Driver,
        Brirovio
    }

    /**
     * Parses timestamp with the same day/month/year, hour:minute pattern that ClosureBalance uses.
     */
    val createdAtDate: Date?
        get() = timestamp.date("dd/MM/yyyy',' HH:mm")
}
