/*
 * Gives the default boxes for the back of the RG1 layout, each a RectF (left, top, right, bottom)
 * kept within 0 to 1.
 */
package br.com.brirovio.util.ocr.layout

import android.graphics.RectF

data class RG1BackLayout(
  val idNumber: RectF = RectF(.15545455F, .06849315F, .53090906F, .16986302F),
  val idDate: RectF = RectF(.66727275F, .06849315F, .94272727F, .16986302F),
  val name: RectF = RectF(.05727273F, .19589041F, .9327273F, .29041097F),
  val parents: RectF = RectF(.05727273F, .33150685F, .9327273F, .48219177F),
  val birthPlace: RectF = RectF(.05727273F, .52328765F, .65727276F, .62876713F),
  val birthDate: RectF = RectF(.69272727F, .52328765F, .93F, .62876713F),
  val cpf: RectF = RectF(.05727273F, 0.7917808F, 0.29454544F, .8671233F)
)
