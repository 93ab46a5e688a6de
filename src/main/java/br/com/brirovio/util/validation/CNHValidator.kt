/*
 * Checks driver licence fields. The category is matched against a fixed set, the security code by
 * length and digits, and the registration number by recomputing both check digits from its first
 * nine digits.
 */
package br.com.brirovio.util.validation

import java.util.Locale

object CNHValidator {

    private val CATEGORIES = setOf("A", "B", "C", "D", "E", "AB", "AC", "AD", "AE")

    fun isValidCategory(input: String?) = input?.trim()?.uppercase(Locale.ROOT) in CATEGORIES

    // Registration number: 11 digits, not all equal, with DENATRAN's two check digits.
    fun isValid(input: String?): Boolean {
        val d = input?.filter(Char::isDigit)?.map(Char::digitToInt) ?: return false
        if (d.size != 11 || d.distinct().size == 1) return false
        // Weights run from 9 down to 1 over the first nine digits. A remainder of 10 becomes 0 and
        // lowers the second check digit by 2.
        var first = d.take(9).withIndex().sumOf { (i, v) -> v * (9 - i) } % 11
        var discount = 0
        if (first >= 10) {
            first = 0
            discount = 2
        }
        val rest = d.take(9).withIndex().sumOf { (i, v) -> v * (i + 1) } % 11
        val second = if (rest >= 10) 0 else rest - discount
        return first == d[9] && second == d[10]
    }

    // The security number printed on the licence has 11 digits.
    fun isValidSecurityCode(input: String?) = input?.trim()?.let { it.length == 11 && it.all(Char::isDigit) } == true
}
