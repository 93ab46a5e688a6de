/*
 * Gives bitmaps, byte arrays, files and path strings receiver-style conversions. Each one
 * delegates directly to ImageUtils and keeps its defaults and failure results.
 */
@file:JvmName("ImageUtilsKt")

package br.com.brirovio.util

import android.graphics.Bitmap
import java.io.File

fun ByteArray.toBase64(): String = ImageUtils.byteArrayToBase64(this)

fun Bitmap.toBase64(
    format: Bitmap.CompressFormat = ImageUtils.defaultFormat,
    quality: Int = ImageUtils.defaultQuality
): String =
    ImageUtils.bitmapToBase64(this, format, quality)

fun Bitmap.toByteArray(
    format: Bitmap.CompressFormat = ImageUtils.defaultFormat,
    quality: Int = ImageUtils.defaultQuality
): ByteArray =
    ImageUtils.bitmapToByteArray(this, format, quality)

fun File.toImageBase64(): String? =
    ImageUtils.fileToBase64(this)

fun File.toBitmap(): Bitmap? =
    ImageUtils.fileToBitmap(this)

/**
 * Exceptions from loading the path are not caught here.
 */
fun String.mediaStoreToBase64(): String =
    ImageUtils.bitmapFromMediaStore(this).toBase64()

/**
 * The default here is 720, while ImageUtils.resize defaults to 1080.
 */
fun Bitmap.resize(maxSize: Int = ImageUtils.defaultResize): Bitmap =
    ImageUtils.resize(this, maxSize)
