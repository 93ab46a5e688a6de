package br.com.brirovio.util

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap

import br.com.brirovio.App

import java.io.File
import java.io.InputStream

object IOUtils {

    // Copies of picked content live here until the next process start.
    private val tempDir get() = File(App.context.cacheDir, "temp").apply { mkdirs() }

    /**
     * Deletes the temp dir and everything in it; the tempDir getter recreates the dir on its next
     * use, so later copies still work.
     */
    fun deleteTempData() {
        File(App.context.cacheDir, "temp").deleteRecursively()
    }

    /**
     * A file that survives restarts, in the app's files dir; an empty extension gives no dot.
     */
    fun createPersistentFile(name: String, extension: String): File =
        File(App.context.filesDir, if (extension.isEmpty()) name else "$name.$extension")

    /**
     * Copies stream (closing it) into a new persistent file named prefix-timestamp.extension.
     */
    fun copyFile(stream: InputStream, fileNamePrefix: String, extension: String): File =
        createPersistentFile("$fileNamePrefix-${System.currentTimeMillis()}", extension).apply {
            // Both streams are closed even if the copy throws.
            stream.use { input -> outputStream().use { input.copyTo(it) } }
        }

    /**
     * Copies the content behind uri into the temp dir, keeping its display name; null when it
     * cannot be read.
     */
    fun copyTempFile(uri: Uri): File? = try {
        // Only the last path segment of the display name is kept. Empty, "." or ".." fall back to
        // a generated name, so the copy stays directly inside the temp dir.
        val name = getNameAndSize(uri).first?.let { File(it).name }?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
            ?: "${System.currentTimeMillis()}.${getFileExtension(uri)}".removeSuffix(".")
        // A null stream from openInputStream makes the whole result null.
        App.context.contentResolver.openInputStream(uri)?.use { input ->
            File(tempDir, name).apply { outputStream().use { input.copyTo(it) } }
        }
    } catch (e: Exception) {
        // Any failure, such as an unreadable uri or an I/O error, is printed and gives null.
        e.printStackTrace()
        null
    }

    /**
     * Display name and size in bytes of a content or file uri; unknown parts are null.
     */
    fun getNameAndSize(uri: Uri?): Pair<String?, Long?> {
        if (uri == null) return Pair(null, null)
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            // If the query returns null or an empty cursor, both parts fall through as null.
            App.context.contentResolver.query(uri, null, null, null, null)?.use { c ->
                if (c.moveToFirst()) {
                    val name = c.getColumnIndex(OpenableColumns.DISPLAY_NAME).takeIf { it >= 0 }?.let(c::getString)
                    // The provider may store SIZE as NULL; checking isNull keeps that as null
                    // instead of reading it as 0.
                    val size = c.getColumnIndex(OpenableColumns.SIZE).takeIf { it >= 0 && !c.isNull(it) }?.let(c::getLong)
                    return Pair(name, size)
                }
            }
            return Pair(null, null)
        }
        // For non-content uris the name comes from the path, and the size is known only when the
        // file exists.
        return uri.path?.let(::File)?.let { Pair(it.name, if (it.exists()) it.length() else null) } ?: Pair(null, null)
    }

    /**
     * File extensions are lowercased before lookup, so "PDF" finds the same type as "pdf".
     */
    fun getMimeType(uri: Uri): String? =
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) App.context.contentResolver.getType(uri)
        else MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(uri).lowercase())

    /**
     * Extension as written in the file name for file uris (case kept, "PDF" stays "PDF"), from the
     * MIME type for content uris; empty when unknown.
     */
    fun getFileExtension(uri: Uri): String =
        if (uri.scheme == ContentResolver.SCHEME_CONTENT)
            /**
             * An unknown MIME type gives an empty string.
             */
            MimeTypeMap.getSingleton().getExtensionFromMimeType(App.context.contentResolver.getType(uri)) ?: ""
        else File(uri.path ?: "").extension
}
