package br.com.brirovio.util.validation

import android.util.Patterns

import java.util.Locale

object GenericValidator {

    /**
     * \p{L} matches any Unicode letter, so accented names pass; runs of separators such as "Ana
     * Maria" are also accepted.
     */
    private val NAME = Regex("\\p{L}+(['\\- ]+\\p{L}+)*")
    private val NAME_DOT = Regex("\\p{L}+\\.?(['\\- ]+\\p{L}+\\.?)*")
    /**
     * Matched after uppercasing, so lowercase plates pass; the fifth character may be a digit or a
     * letter.
     */
    private val CAR_PLATE = Regex("[A-Z]{3}-?[0-9][A-Z0-9][0-9]{2}")
    private val BR_STATES = setOf(
        "AC", "AL", "AP", "AM", "BA", "CE", "DF", "ES", "GO", "MA", "MT", "MS", "MG", "PA",
        "PB", "PR", "PE", "PI", "RJ", "RN", "RS", "RO", "RR", "SC", "SP", "SE", "TO"
    )

    // Letters only, words separated by spaces, hyphens or apostrophes, e.g. "Ana D'Ávila".
    fun isValidName(input: String?) = input?.trim()?.let { it.length >= 2 && NAME.matches(it) } == true

    // As isValidName, but a word may end in a dot, e.g. "J. Silva".
    fun isValidNameDot(input: String?) = input?.trim()?.let { it.length >= 2 && NAME_DOT.matches(it) } == true

    /**
     * The address is trimmed before matching, so surrounding spaces are accepted.
     */
    fun isValidEmail(input: String?) = !input.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(input.trim()).matches()

    fun isValidBRState(input: String?) = input?.trim()?.uppercase(Locale.ROOT) in BR_STATES

    // RENAVAM: 11 digits (older 9-digit ones are zero-padded); the last is a mod-11 check digit.
    fun isValidCarLicenseNumber(input: String?): Boolean {
        // 9 or 10 digits are left-padded with zeros to 11.
        val d = input?.filter(Char::isDigit)?.takeIf { it.length in 9..11 }?.padStart(11, '0') ?: return false
        // The first ten digits are read right to left, weighted 2 to 9 and then 2, 3.
        val sum = d.take(10).reversed().withIndex().sumOf { (i, c) -> c.digitToInt() * "2345678923"[i].digitToInt() }
        // A remainder of 10 gives a check digit of 0.
        return sum * 10 % 11 % 10 == d[10].digitToInt()
    }

    // DDD (no zero in either digit) plus 8 digits, or 9 digits starting with 9 for mobiles.
    fun isValidPhone(input: String?): Boolean {
        val d = input?.filter(Char::isDigit) ?: return false
        // 11987654321 passes as a mobile and 1187654321 as a landline; a leading zero in either
        // DDD digit fails.
        return d.length in 10..11 && d[0] != '0' && d[1] != '0' && (d.length == 10 || d[2] == '9')
    }

    fun isNotEmpty(input: String?) = !input.isNullOrBlank()

    fun isDigitsOnly(input: String?) = !input.isNullOrEmpty() && input.all(Char::isDigit)

    /**
     * Length counts the untrimmed input, so spaces count toward the six characters.
     */
    fun isValidPassword(input: String?) = input != null && input.isNotBlank() && input.length >= 6

    // Old (ABC1234) and Mercosul (ABC1D23) plates, hyphen optional.
    fun isValidCarPlate(input: String?) = input?.trim()?.uppercase(Locale.ROOT)?.let(CAR_PLATE::matches) == true
}
