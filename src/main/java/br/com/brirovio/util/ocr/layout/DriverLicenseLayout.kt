/*
 * Holds the default driver-license field boxes as RectF values, ordered left, top, right, bottom,
 * with every coordinate between 0 and 1.
 */
package br.com.brirovio.util.ocr.layout

import android.graphics.RectF

data class DriverLicenseLayout(
  val face: RectF = RectF(.17314816F, .32124352F, .49166667F, .873057F),
  val name: RectF = RectF(.17314816F, .25F, .95F, .31088084F),
  val idDoc: RectF = RectF(0.5092593F, .34974092F, .9546296F, .41062176F),
  val cpf: RectF = RectF(.5092593F, .44170985F, .7638889F, .50259066F),
  val birthDate: RectF = RectF(.7712963F, .44170985F, .9574074F, .50259066F),
  val category: RectF = RectF(.8527778F, .79792744F, .9546296F, .8588083F),
  val number: RectF = RectF(.17314816F, .8937824F, .4787037F, .9546632F),
  val validDate: RectF = RectF(.4962963F, .8937824F, .7F, .9546632F),
  val firstLicenseDate: RectF = RectF(.712963F, .8937824F, .9546296F, .9546632F)
)
