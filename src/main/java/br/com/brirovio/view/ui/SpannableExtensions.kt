/*
 * Applies one span, built by a SpannableBuilder block, over the text of target within this
 * SpannableString.
 */
package br.com.brirovio.view.ui

import android.text.SpannableString

fun SpannableString.spanWith(target: String, apply: SpannableBuilder.() -> Unit) {
    val spannableBuilder = SpannableBuilder().apply(apply)
    // Only the first occurrence is spanned; for example, target "ab" at index 3 covers 3 to 5.
    val startIndexOfLink = this.indexOf(target)
    this.setSpan(
            spannableBuilder.what,
            startIndexOfLink,
            startIndexOfLink + target.length,
            spannableBuilder.flags
    )
}
