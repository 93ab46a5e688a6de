/*
 * Hands a captured receipt image and its job ids, empty by default, to the upload manager.
 */
package br.com.brirovio.view.ui.receipt

import br.com.brirovio.model.service.offline.ReceiptsUploadManager
import br.com.brirovio.view.ui.BrirovioViewModel
import java.io.File

class ReceiptViewModel : BrirovioViewModel() {

    fun saveReceiptImage(file: File, jobIds: List<Long> = emptyList()) {
        ReceiptsUploadManager.upload(file, jobIds)
    }

}
