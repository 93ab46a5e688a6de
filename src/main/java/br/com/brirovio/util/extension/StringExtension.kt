/*
 * Text helpers: deAccent strips combining diacritical marks after NFD decomposition, and
 * isAFullName requires at least two whitespace-separated words.
 */
package br.com.brirovio.util.extension

import java.text.Normalizer
import java.util.regex.Pattern

fun String.deAccent(): String {
    val nfdNormalizedString = Normalizer.normalize(this, Normalizer.Form.NFD)
    val pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+")
    return pattern.matcher(nfdNormalizedString).replaceAll("")
}

fun String.isAFullName(): Boolean =
    this.isNotBlank() && this.trim().split(Regex("\\s+")).size > 1
