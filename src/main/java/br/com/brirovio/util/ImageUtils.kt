/*
 * Encodes bitmaps to compressed bytes and Base64 text, loads bitmaps from files or paths, shrinks
 * them, and straightens a four-corner region into an upright image. Files flow through
 * fileToBitmap, an optional resize, bitmapToByteArray and then byteArrayToBase64. Most calls catch
 * exceptions and return null, an empty string or the input instead.
 */
package br.com.brirovio.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import br.com.brirovio.App
import java.io.ByteArrayOutputStream
import java.io.File

object ImageUtils {

    /**
     * These are shared defaults: quality on the 0–100 compress scale, a 720-pixel longest side for
     * resizing, and WebP output.
     */
    const val defaultQuality = 70
    const val defaultResize = 720
    val defaultFormat = Bitmap.CompressFormat.WEBP

    /**
     * Base64.DEFAULT wraps the output into lines, so the text contains newlines; any exception
     * yields an empty string.
     */
    fun byteArrayToBase64(byteArray: ByteArray): String {
        return try {
            Base64.encodeToString(byteArray, Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun bitmapToBase64(
        bitmap: Bitmap,
        format: Bitmap.CompressFormat = defaultFormat,
        quality: Int = defaultQuality
    ): String {
        return try {
            return byteArrayToBase64(bitmapToByteArray(bitmap, format, quality))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun bitmapToByteArray(
        bitmap: Bitmap,
        format: Bitmap.CompressFormat = defaultFormat,
        quality: Int = defaultQuality
    ): ByteArray {
        val baos = ByteArrayOutputStream()
        bitmap.compress(format, quality, baos)
        return baos.toByteArray()
    }

    /**
     * The string is treated as a filesystem path and wrapped in a file URI; exceptions are not
     * caught and reach the caller.
     */
    fun bitmapFromMediaStore(uri: String): Bitmap =
        MediaStore.Images.Media.getBitmap(App.context.contentResolver, Uri.fromFile(File(uri)))

    fun fileToBitmap(file: File): Bitmap? {
        return try {
            // decodeFile returns null for files it cannot decode, so null covers both that case
            // and thrown exceptions.
            BitmapFactory.decodeFile(file.absolutePath)
        } catch (e: Exception) {
            null
        }
    }

    fun fileToBase64(
        file: File,
        format: Bitmap.CompressFormat = defaultFormat,
        quality: Int = defaultQuality,
        resize: Boolean = false
    ): String? {
        return try {
            val bitmap = fileToBitmap(file)
            when {
                bitmap == null -> null
                // This branch always uses defaultResize, never a caller-chosen size.
                resize -> {
                    val bmp = resize(bitmap, defaultResize)
                    bitmapToBase64(bmp, format, quality)
                }
                else -> {
                    bitmapToBase64(bitmap, format, quality)
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    fun resize(bmp: Bitmap, maxSize: Int = 1080): Bitmap {
        return try {
            var outWidth: Int
            var outHeight: Int
            val inWidth = bmp.width
            val inHeight = bmp.height

            outWidth = inWidth
            outHeight = inHeight

            // For example, 4000×3000 with maxSize 1080 gives a ratio of 1.333 and an output of
            // 1080×810, 3000×4000 gives 810×1080, and 800×600 keeps its size.
            val ratio: Float = inWidth.toFloat() / inHeight

            // Scale the longer side down to maxSize, keeping the aspect ratio
            if (inWidth >= inHeight && inWidth > maxSize) {
                outWidth = maxSize
                outHeight = (maxSize / ratio).toInt()
            } else if (inHeight >= inWidth && inHeight > maxSize) {
                outHeight = maxSize
                outWidth = (maxSize * ratio).toInt()
            }

            return Bitmap.createScaledBitmap(bmp, outWidth, outHeight, true)
        } catch (e: Exception) {
            // On any failure the original bitmap is returned.
            bmp
        }
    }

    fun cropImage(
        bmp: Bitmap,
        topLeftRelative: PointF,
        bottomLeftRelative: PointF,
        bottomRightRelative: PointF,
        topRightRelative: PointF
    ): Bitmap? {
        return try {
            val w = bmp.width.toFloat()
            val h = bmp.height.toFloat()

            // The relative corners are fractions of the bitmap size, so x 0.5 on a 1000-pixel
            // width becomes 500.
            val topLeft = PointF(topLeftRelative.x * w, topLeftRelative.y * h)
            val bottomLeft = PointF(bottomLeftRelative.x * w, bottomLeftRelative.y * h)
            val bottomRight = PointF(bottomRightRelative.x * w, bottomRightRelative.y * h)
            val topRight = PointF(topRightRelative.x * w, topRightRelative.y * h)

            cornerPin(bmp, topLeft, bottomLeft, bottomRight, topRight)
        } catch (e: Exception) {
            null
        } finally {
            // The source is recycled on success and failure alike, so callers must not use it
            // after this call.
            bmp.recycle()
        }
    }

    // Maps the four given corners onto an upright rectangle of their average side lengths
    fun cornerPin(
        srcBmp: Bitmap,
        topLeft: PointF,
        bottomLeft: PointF,
        bottomRight: PointF,
        topRight: PointF
    ): Bitmap {
        // Source and destination corners share one order (top-left, bottom-left, bottom-right,
        // top-right), so each point maps to its counterpart.
        val src = floatArrayOf(
            topLeft.x, topLeft.y, bottomLeft.x, bottomLeft.y,
            bottomRight.x, bottomRight.y, topRight.x, topRight.y
        )
        val a: Float = distance(topLeft, topRight)
        val b: Float = distance(bottomLeft, bottomRight)
        val c: Float = distance(topLeft, bottomLeft)
        val d: Float = distance(topRight, bottomRight)
        val w = (a + b) / 2.0f
        val h = (c + d) / 2.0f
        val dst = floatArrayOf(
            0.0f, 0.0f, 0.0f, h,
            w, h,
            w, 0.0f
        )
        // Sizes are truncated to Int, and a side under one pixel makes createBitmap throw, which
        // cropImage turns into null.
        val result = Bitmap.createBitmap(w.toInt(), h.toInt(), Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val canvas = Canvas(result)
        val matrix = Matrix()
        // src.size shr 1 is four point pairs, so setPolyToPoly builds a full perspective mapping.
        matrix.setPolyToPoly(src, 0, dst, 0, src.size shr 1)
        canvas.drawBitmap(srcBmp, matrix, paint)
        return result
    }

}
