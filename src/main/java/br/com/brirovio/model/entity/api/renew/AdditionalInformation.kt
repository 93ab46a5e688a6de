/*
 * Holds route details and the last scan ("beep") details for one so_id, and can be passed between
 * Android components as a Parcelable. writeToParcel writes the seven string fields in constructor
 * order, and CREATOR reads them back in that same order, so the two sequences must be changed
 * together. formatBeepDate turns the stored beep date into a shorter display string.
 */
package br.com.brirovio.model.entity.api.renew

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateFormat

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * so_id is the only non-null field, and createFromParcel asserts it with !!, so a parcel holding
 * null in that slot throws when it is read.
 */
data class AdditionalInformation(var so_id: String,


                                 var last_route: String?,


                                 var iata: String?,


                                 var current_route: String?,


                                 var last_beep_date: String?,


                                 var last_beep_user_name: String?,


                                 var last_beep_user_type: String?) : Parcelable {

    // Converts the beep date from dd-MM-yyyy HH:mm:ss to dd/MM/yyyy HH:mm for display
    @SuppressLint("SimpleDateFormat")
    fun formatBeepDate(): String? {

        // Returns null when no beep date is set; otherwise the day, month and year are kept and
        // the seconds are dropped from the output.
        last_beep_date?.let {
            val spf: SimpleDateFormat?
            spf = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale("pt", "BR"))
            // parse throws ParseException when the text does not match the pattern, and this
            // method does not catch it, so the exception reaches the caller.
            val newDate: Date = spf.parse(it)
            return DateFormat.format("dd/MM/yyyy HH:mm", newDate).toString()
        }
        return null
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each write must line up with the matching readString in createFromParcel, or the fields
        // come back shifted.
        parcel.writeString(so_id)
        parcel.writeString(last_route)
        parcel.writeString(iata)
        parcel.writeString(current_route)
        parcel.writeString(last_beep_date)
        parcel.writeString(last_beep_user_name)
        parcel.writeString(last_beep_user_type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdditionalInformation> {
        override fun createFromParcel(parcel: Parcel): AdditionalInformation {
            return AdditionalInformation(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<AdditionalInformation?> {
            return arrayOfNulls(size)
        }
    }

}
