/*
 * Runs ML Kit text recognition and face detection on regions of a bitmap given as relative
 * rectangles. Each RectF helper crops its region, runs recognition synchronously through
 * waitResult and post-processes the text. A failure at any step becomes null, or 0 faces. Every
 * call blocks, so these helpers have to run off the main thread.
 */
package br.com.brirovio.util.ocr

import android.graphics.Bitmap
import android.graphics.RectF
import br.com.brirovio.util.capitalizeWords
import br.com.brirovio.util.date
import br.com.brirovio.util.digits
import br.com.brirovio.util.letters
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Coordinates are fractions of the image: RectF(0.1, 0.2, 0.5, 0.4) on a 1000x500 bitmap gives
 * (100, 100, 500, 200).
 */
fun RectF.toAbsolute(width: Float, height: Float) =
    RectF(left * width, top * height, right * width, bottom * height)

fun RectF.crop(bmp: Bitmap?): Bitmap? {
    if (bmp == null) return null
    val res = toAbsolute(bmp.width.toFloat(), bmp.height.toFloat())
    // Fractions are truncated to whole pixels; a region reaching past the bitmap makes
    // createBitmap throw, which ocr and face catch.
    return Bitmap.createBitmap(
        bmp,
        res.left.toInt(),
        res.top.toInt(),
        res.width().toInt(),
        res.height().toInt()
    )
}

fun RectF.ocr(bmp: Bitmap?): String? {
    return try {
        crop(bmp).ocr()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun RectF.face(bmp: Bitmap?): Int {
    return try {
        crop(bmp).faceDetect().size
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }
}

fun RectF.date(bmp: Bitmap?, format: String = "dd/MM/yyyy"): Date? {
    val dateStr = ocr(bmp)
    return dateStr?.date(format)
}

fun RectF.digits(bmp: Bitmap?): String? {
    val digitsStr = ocr(bmp)
    return digitsStr?.digits()
}

fun RectF.letters(bmp: Bitmap?): String? {
    val lettersStr = ocr(bmp)
    return lettersStr?.letters()
}

fun RectF.capitalWords(bmp: Bitmap?): String? {
    val capitalWordsStr = ocr(bmp)
    return capitalWordsStr?.capitalizeWords()
}

fun RectF.text(bmp: Bitmap?): String? {
    return ocr(bmp)
}

fun Bitmap?.faceDetect(): List<Face> {
    if (this == null) {
        return listOf()
    }
    // Try each rotation until a face is found
    val rotations = arrayOf(0, 90, 180, 270)
    val detector = FaceDetection.getClient()
    (0..3).forEach { ri ->
        val inputImage = InputImage.fromBitmap(this, rotations[ri])
        // Each rotation waits up to the 5 s default, so a crop with no face can block for about 20
        // s before the empty list is returned.
        val task = detector.process(inputImage)
        val faces = task.waitResult()
        if (faces?.isNotEmpty() == true) {
            return faces
        }
    }
    return listOf()
}

fun Bitmap?.ocr(): String? {
    if (this == null) {
        return null
    }
    val inputImage = InputImage.fromBitmap(this, 0)
    val detector = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    val task = detector.process(inputImage)
    val result = task.waitResult()
    return result?.text?.trim()
}

fun <T> Task<T>.waitResult(timeout: Long = 5000): T? {
    try {
        // Tasks.await throws on the main thread, on timeout, or if the task failed; each such case
        // is logged and becomes null.
        Tasks.await(this, timeout, TimeUnit.MILLISECONDS)
        return this.result
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}
