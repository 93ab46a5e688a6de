/*
 * Backs dispute creation by loading the selectable dispute types and posting a multipart form with
 * id, title, motive and an optional document. The caller sets file before calling createDispute,
 * and the file is deleted when the ViewModel is cleared.
 */
package br.com.brirovio.view.ui.fragment.closure.balance.dispute

import br.com.brirovio.model.entity.api.ClosureDisputeType
import br.com.brirovio.view.ui.BrirovioViewModel
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

class ClosureBalanceDisputeCreateViewModel : BrirovioViewModel() {
    var file: File? = null

    override fun onCleared() {
        super.onCleared()
        // The file set here is removed from disk on clear, even if it was never uploaded.
        file?.delete()
    }

    /**
     * A null data field yields an empty list instead of an error.
     */
    suspend fun getDisputeTypes(): List<ClosureDisputeType.Entry> = service.api.getDisputeTypes().data ?: emptyList()

    suspend fun createDispute(id: Long, motive: String, title: String): ResponseBody {
        return service.api.createDispute(
                MultipartBody.Builder().apply {
                    setType(MultipartBody.FORM)
                    addFormDataPart("id", id.toString())
                    addFormDataPart("title", title)
                    addFormDataPart("motive", motive)

                    // With no file set, the form carries only the three text parts. With a file,
                    // the part uses the file's own name as its filename.
                    file?.let {
                        addFormDataPart("document", it.name, it.asRequestBody())
                    }
                }.build()
        )
    }
}
