/*
 * Holds default regions for the face and text fields of a layout, each a RectF whose left, top,
 * right and bottom values all lie between 0 and 1.
 */
package br.com.brirovio.util.ocr.layout

import android.graphics.RectF

/**
 * birthDate and emitter share the same top and bottom and sit side by side on one row, while
 * parents, birthDate and birthPlace share a left edge.
 */
data class RG2FrontLayout(
        val face: RectF = RectF(0.1f, 0.3793103448f, 0.4f, 0.9103448276f),
        val name: RectF = RectF(0.1972727273f, 0.2772413793f, 0.93f, 0.3724137931f),
        val parents: RectF =  RectF(0.3754545455f, 0.4055172414f, 0.9254545455f, 0.5765517241f),
        val birthDate: RectF =  RectF(0.3754545455f, 0.6027586207f, 0.5881818182f, 0.6593103448f),
        val emitter: RectF =  RectF(0.5927272727f, 0.6027586207f, 0.7881818182f, 0.6593103448f),
        val birthPlace: RectF =  RectF(0.3754545455f, 0.6675862069f, 0.9381818182f, 0.7241379310f)
)
