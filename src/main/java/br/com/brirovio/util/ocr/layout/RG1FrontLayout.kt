/*
 * Gives three default boxes for the front of the RG1 layout, all with coordinates between 0 and 1.
 */
package br.com.brirovio.util.ocr.layout

import android.graphics.RectF

data class RG1FrontLayout(
  val emitterState: RectF = RectF(.07545455F, .057103064F, .9509091F, .12952647F),
  val emitter: RectF = RectF(.07545455F, .12256268F, 0.9509091F, .17688023F),
  val face: RectF = RectF(.49545455F, 0.26044568F, 0.9209091F, 0.7200557F)
)
