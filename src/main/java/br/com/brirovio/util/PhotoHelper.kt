/*
 * Encodes a bitmap as PNG into an in-memory byte array; PNG is lossless, so the quality value 100
 * is ignored.
 */
package br.com.brirovio.util

import android.graphics.Bitmap

import java.io.ByteArrayOutputStream

class PhotoHelper {

    companion object {
        fun bitmapToByteArray(bitmap: Bitmap): ByteArray {
            val stream = ByteArrayOutputStream()
            Bitmap.createScaledBitmap(bitmap, 256, 512, true)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            return stream.toByteArray()
        }

    }
}
