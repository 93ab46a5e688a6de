/*
 * Kotlin extension shortcuts over DateUtil with default patterns. formatDate parses, then
 * re-presents, giving null if parsing fails.
 */
@file:JvmName("DateUtilKt")

package br.com.brirovio.util

import java.util.Date

fun String?.date(format: String = "dd/MM/yyyy"): Date?
        = DateUtil.format(this,format)

fun Date.format(presentFormat: String = "dd MMMM"): String
        = DateUtil.format(this, presentFormat)

fun String.formatDate(
    dateFormat: String = "dd/MM/yyyy",
    presentFormat: String = "dd MMMM"
): String? = this.date(dateFormat)?.format(presentFormat)
