/*
 * Formats and parses dates for display and queries. Pattern-based methods use the pt-BR locale, so
 * month names come out in Portuguese, and formatString uses Locale.US. Each call makes a new
 * SimpleDateFormat. Parse failures are printed and returned as null.
 */
package br.com.brirovio.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.jvm.JvmStatic

object DateUtil {

    @JvmStatic
    fun format(date: Date?, format: String?): String {
        var formatString = format
        // A null pattern falls back to day/month/year with time.
        if (formatString == null) {
            formatString = "dd/MM/yyyy HH:mm:ss"
        }
        val formatTo = SimpleDateFormat(formatString, Locale("pt", "BR"))
        return formatTo.format(date)
    }

    @JvmStatic
    fun format(date: String?): Date? {
        // Expects server-style "yyyy-MM-dd HH:mm:ss" text and returns null if it does not match.
        val formatTo = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("pt", "BR"))
        try {
            return formatTo.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun format(date: String?, format: String?): Date? {
        val formatTo = SimpleDateFormat(format, Locale("pt", "BR"))
        try {
            return formatTo.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun formatString(inputText: String?, inputFormat: String, outputFormat: String): String? {
        val outputDateFormat = SimpleDateFormat(outputFormat, Locale.US)
        val inputDateFormat = SimpleDateFormat(inputFormat, Locale.US)
        try {
            val date = inputDateFormat.parse(inputText!!)
            return outputDateFormat.format(date!!)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun getDateFormat(year: Int?, month: Int, day: Int?): String {
        val gmt = "%02d/%02d/%02d"
        // month is zero-based, as in Calendar, so month 0 becomes "01". Output is day/month/year.
        return String.format(Locale("pt", "BR"), gmt, day, month + 1, year)
    }

    @JvmStatic
    fun getDateQueryFormat(year: Int?, month: Int, day: Int?): String {
        val gmt = "%02d-%02d-%02d"
        // Same inputs as getDateFormat, but ordered year-month-day with dashes for queries.
        return String.format(Locale("pt", "BR"), gmt, year, month + 1, day)
    }

    @JvmStatic
    fun hourFormat(minutes: Double?) : String {
        // Null and non-positive values both give "00:00". Fractional minutes are dropped, so 125.7
        // gives "02:05".
        val totalTime = minutes ?: 0.0
        return when {
            totalTime > 0.0 -> {
                val gmt = "%02d:%02d"
                val min = String.format(java.util.Locale("pt", "BR"),
                    gmt, totalTime.toInt() / 60, totalTime.toInt() % 60)
                min
            }
            else -> "00:00"
        }
    }

    @JvmStatic
    fun isPeriodValid(from : String?, to: String?) : Boolean {
        val dataStart = format(from, "yyyy-MM-dd")
        val dataEnd = format(to, "yyyy-MM-dd")

        val dateStartMillis = dataStart?.time
        val dateEndMillis = dataEnd?.time

        if (dateStartMillis!! < dateEndMillis!!) {
            return true
        }

        return false
    }
}
