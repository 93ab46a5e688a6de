package br.com.brirovio.util.validation

/**
 * isValid also requires a non-zero digit, so 00000-000 is rejected.
 */
object CEPValidator {

    // Eight digits, hyphen optional after the fifth: 01310-100 or 01310100.
    fun isValid(input: String?) = input?.trim()?.let { Regex("\\d{5}-?\\d{3}").matches(it) && it.any { c -> c in '1'..'9' } } == true
}
