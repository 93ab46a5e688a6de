package br.com.brirovio.model.service

import android.webkit.MimeTypeMap

import br.com.brirovio.App

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BrirovioRestAPIHelper {

    /**
     * Downloads a stored document of the driver (id picks the vehicle for vehicle documents) into
     * the cache dir; the file is named after the endpoint and id, with the extension of the
     * response's content type. Exactly one of the pair is non-null.
     */
    suspend fun downloadFile(endPoint: String, id: String? = null): Pair<ApiCall.Error?, File?> =
        ApiCall.wrap {
            withContext(Dispatchers.IO) {
                // use closes the response body after the copy, including when the copy fails.
                BrirovioRestService.api.getDocumentFile(endPoint, id).use { body ->
                    val ext = body.contentType()
                        ?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType("${it.type}/${it.subtype}") }
                    // Example: endPoint "doc", id "7" and image/jpeg give doc_7.jpg. Without an id
                    // the name is doc.jpg. An unknown type gives no extension. Repeating a
                    // download overwrites the file.
                    File(App.context.cacheDir, listOfNotNull(endPoint, id).joinToString("_") + (ext?.let { ".$it" } ?: ""))
                        .apply { outputStream().use { body.byteStream().copyTo(it) } }
                }
            }
        }.let { Pair(it.error, it.data) }
}
