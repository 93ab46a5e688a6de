package br.com.brirovio.util.validation

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateValidator {

    // A real calendar date written dd/MM/yyyy, e.g. 31/02/2020 fails.
    fun isValidDate(input: String?): Boolean {
        // The regex enforces two-digit fields and a four-digit year, so "1/2/2020" fails even
        // though it would parse.
        if (input == null || !Regex("\\d{2}/\\d{2}/\\d{4}").matches(input.trim())) return false
        return try {
            // Non-lenient parsing rejects out-of-range fields instead of rolling them into the
            // next month.
            SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).apply { isLenient = false }.parse(input.trim()) != null
        } catch (e: ParseException) {
            false
        }
    }

    // Four-digit year from 1900 up to next year (vehicle model years run one ahead).
    fun isValidYear(input: String?): Boolean {
        val year = input?.trim()?.takeIf { it.length == 4 }?.toIntOrNull() ?: return false
        // The upper bound follows the device clock's current year.
        return year in 1900..Calendar.getInstance().get(Calendar.YEAR) + 1
    }
}
