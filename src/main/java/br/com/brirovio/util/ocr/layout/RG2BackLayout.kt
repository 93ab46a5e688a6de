/*
 * Gives the default cpf, idNumber and idDate boxes for the back of the RG2 layout as normalized
 * RectF values.
 */
package br.com.brirovio.util.ocr.layout

import android.graphics.RectF

data class RG2BackLayout(
  val cpf: RectF = RectF(.10727273F, .088607594F, .38272727F, .17721519F),
  val idNumber: RectF = RectF(.22727273F, .15893108F, .50272727F, 0.23628692F),
  val idDate: RectF = RectF(.7072727F, .15893108F, .89454544F, .23628692F)
)
