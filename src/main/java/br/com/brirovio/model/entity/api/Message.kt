/*
 * Inbox message whose created_at text is parsed on each read to build display labels and a sort
 * key. All three parsers expect the "dd/MM/yyyy HH:mm" pattern, and SimpleDateFormat.parse throws
 * ParseException when the text does not fit it.
 */
package br.com.brirovio.model.entity.api

import android.text.format.DateFormat
import android.text.format.DateUtils

import br.com.brirovio.R
import br.com.brirovio.util.getString

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

data class Message(
        @SerializedName("hash") val id: String,
        @SerializedName("title") val title: String,
        @SerializedName("body") val message: String,
        @SerializedName("created_at") val date: String,
        @SerializedName("status") var status: String
) {
    /**
     * True only when status is exactly "readed"; status is a var so it can be changed locally.
     */
    val isRead: Boolean get() = status == "readed"

    val dateString: String
        get() {
            val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm")
            // The stored text is read as UTC, and the Calendar below formats it in the device's
            // default zone.
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val messageDate: Date = simpleDateFormat.parse(date)
            val calendar = Calendar.getInstance()
            calendar.time = messageDate
            return when {
                DateUtils.isToday(calendar.timeInMillis) -> DateFormat.format("HH:mm", calendar).toString()
                // Adding one day makes the check match a message from the previous local day.
                DateUtils.isToday(calendar.timeInMillis + DateUtils.DAY_IN_MILLIS) -> "Ontem"
                else -> DateFormat.format("dd/MM/yyyy", calendar).toString()
            }
        }

    val completeDateString: String
        get() {
            val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm")
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val messageDate: Date = simpleDateFormat.parse(date)
            val calendar = Calendar.getInstance()
            calendar.time = messageDate
            return when {
                // Same rules as dateString, but today and yesterday show a resource label followed
                // by the time, and older dates show both date and time.
                DateUtils.isToday(calendar.timeInMillis) -> "${getString(R.string.today)}${DateFormat.format("HH:mm", calendar)}"
                DateUtils.isToday(calendar.timeInMillis + DateUtils.DAY_IN_MILLIS) -> "${getString(R.string.yesterday)}${DateFormat.format("HH:mm", calendar)}"
                else -> "${DateFormat.format("dd/MM/yyyy", calendar)} ${DateFormat.format("HH:mm", calendar)}"
            }
        }

    /**
     * Epoch milliseconds of the message date; this parser does not set the UTC zone used above.
     */
    val timeLong: Long get() {
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm")
        val messageDate: Date = simpleDateFormat.parse(date)
        return messageDate.time
    }
}
