/*
 * Uploads an invoice file for a closure as a multipart form, with the closure id in the "id" part
 * and the file in the "invoice" part. The MIME type comes from the file's URI; if none is found,
 * the file part has no media type.
 */
package br.com.brirovio.view.ui.fragment.closure.invoice

import android.net.Uri
import br.com.brirovio.util.IOUtils
import br.com.brirovio.view.ui.BrirovioViewModel
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

class ClosureInvoiceUploadViewModel : BrirovioViewModel() {
    suspend fun uploadInvoice(closureId: Long, invoiceFile: File): ResponseBody? {
        val fileUri = Uri.fromFile(invoiceFile)
        val mimeType = IOUtils.getMimeType(fileUri)
        val fileRequestBody = invoiceFile.asRequestBody(mimeType?.toMediaTypeOrNull())

        val body = MultipartBody.Builder()
            .setType("multipart/form-data".toMediaType())
            .addFormDataPart("id", "$closureId")
            .addFormDataPart("invoice",
                invoiceFile.name,
                fileRequestBody)
            .build()

        val requestResult = service.api.sendClosureInvoice(body)
        // The file is deleted only after sendClosureInvoice returns; if that call throws, the file
        // is kept.
        invoiceFile.delete()
        return requestResult
    }
}
