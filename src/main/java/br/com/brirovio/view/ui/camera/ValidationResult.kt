/*
 * Scores a result as earned weight over total weight: getScore zeroes both totals, then
 * calculateScore calls sumFieldWeight once per field.
 */
package br.com.brirovio.view.ui.camera

import android.os.Parcelable

abstract class ValidationResult : Parcelable {

  private var validScore = 0
  private var maxScore = 0

  fun sumFieldWeight(valid: Boolean, validWeight: Int = 1, invalidWeight: Int = 0) {
    maxScore += validWeight
    if (!valid) validScore += invalidWeight else validScore += validWeight
  }

  fun getScore(): Float {
    maxScore = 0
    validScore = 0
    calculateScore()

    // Two unit-weight fields with one valid give 0.5; no fields give 0.
    return if (maxScore > 0) validScore / maxScore.toFloat() else 0f
  }

  abstract fun calculateScore()
}
