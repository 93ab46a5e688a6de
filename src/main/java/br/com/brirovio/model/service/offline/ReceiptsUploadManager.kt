/*
 * Queues receipt images for jobs on the route in progress and keeps their state in shared
 * preferences, so pending work survives restarts: one map links each file path to its job ids,
 * another links each order id to a receipt status. upload only marks orders Uploading and records
 * the file. processPendingActions later sends each recorded file, marks its orders Validating on
 * success, then refreshes statuses from the server. updateReceiptStatus keeps local Uploading
 * marks unless forced, and on error code -2 resets every order to Pending.
 */
package br.com.brirovio.model.service.offline

import android.graphics.Bitmap

import br.com.brirovio.model.entity.api.BaseResponse
import br.com.brirovio.model.entity.api.renew.Job
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.model.service.ULog
import br.com.brirovio.model.service.BrirovioRestService
import br.com.brirovio.util.ImageUtils
import br.com.brirovio.util.launchIO
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.receipt.ReceiptImageFile
import br.com.brirovio.view.ui.receipt.ReceiptStatusEnum

import java.io.File

import retrofit2.Response

object ReceiptsUploadManager : OfflineTask() {
    /**
     * Sends nothing itself; the file is sent on a later processPendingActions pass.
     */
    fun upload(file: File, jobIds: List<Long>) = launchIO {
        setReceiptStatus(jobIds, ReceiptStatusEnum.Uploading)
        setReceiptFile(file.absolutePath, jobIds)
    }

    /**
     * Collects every job in any destination that holds one of jobIds, so sibling jobs' orders
     * change too. Only order ids already in the map are updated, unless the map is empty, in which
     * case all are. Example: map {7: Pending} with destination order ids 7 and 9 updates only 7.
     */
    fun setReceiptStatus(jobIds: List<Long>, status: ReceiptStatusEnum) {
        val mutableMapOf = BrirovioSharedPref.receiptChecks.get()?.toMutableMap() ?: mutableMapOf()
        val destinations = BrirovioSharedPref.routeInProgress.get()?.destinations?.filter {
            it.jobs.any { job -> jobIds.contains(job.id) }
        }
        val orderIdsInDestinations = arrayListOf<Job>()
        destinations?.forEach { d -> d.jobs.forEach { j -> orderIdsInDestinations.add(j) } }
        orderIdsInDestinations.filter { j ->
            j.orderId in mutableMapOf.keys || mutableMapOf.isEmpty()
        }.map {
            it.orderId
        }.forEach {
            mutableMapOf[it] = status.name
        }
        BrirovioSharedPref.receiptChecks.set(mutableMapOf)
    }

    /**
     * A null or empty jobIds removes the path entry; otherwise the path's job list is replaced.
     */
    fun setReceiptFile(path: String, jobIds: List<Long>?) {
        val old = BrirovioSharedPref.receiptFileMap.get()?.toMutableMap() ?: mutableMapOf()
        if (jobIds == null || jobIds.isEmpty()) {
            old.remove(path)
        } else {
            old[path] = jobIds
        }
        BrirovioSharedPref.receiptFileMap.set(old)
    }

    suspend fun uploadFile(path: String, jobIds: List<Long>) {
        ULog.send("PodsSend", BrirovioSharedPref.userPhone, "Enviando $jobIds")
        val file = File(path)
        // On a failed conversion it returns while the path stays in the map, so the next pass
        // tries it again.
        val base64 = ImageUtils.fileToBase64(file, Bitmap.CompressFormat.WEBP, 80, false) ?: return
        val imageFile = ReceiptImageFile(base64, jobIds)
        val result: ApiCall<BaseResponse<Void>> = ApiCall.callApi { BrirovioRestService.api.saveReceiptImage(imageFile) }
        if (result.error == null) {
            ULog.send("PodsSend", BrirovioSharedPref.userPhone, "Enviado $jobIds com sucesso result: $result")
            setReceiptStatus(jobIds, ReceiptStatusEnum.Validating)
            // The path entry is dropped before the file is deleted, so a later pass never picks up
            // a path whose file is gone.
            setReceiptFile(path, null)
            file.delete()
        } else {
            ULog.send("PodsSend error", BrirovioSharedPref.userPhone, "Error Enviando $jobIds result.error: ${result.error}")
        }
    }

    override fun processPendingActions() {
        launchIO {
            // Files are sent one after another, and statuses are refreshed only after every
            // attempt.
            BrirovioSharedPref.receiptFileMap.get()?.forEach {
                uploadFile(it.key, it.value)
            }
            updateReceiptStatus()
        }
    }

    suspend fun updateReceiptStatus(isForced: Boolean = false): ApiCall.Error? {
        // Skips the network call when no job on the route needs proof of delivery.
        if (BrirovioSharedPref.routeInProgress.get()?.destinations?.any { it.jobs.any { j -> j.proof_of_delivery } } != true) return null

        // A missing map counts as pending, while an empty map does not.
        val pendingCheck = BrirovioSharedPref.receiptChecks.get()?.any { ReceiptStatusEnum.valueOf(it.value).isNotConcluded() } != false
        if (!pendingCheck && !isForced) return null

        val apiCall: ApiCall<Response<Map<Long, String>>> = ApiCall.callApi { BrirovioRestService.api.getReceiptChecks() }
        val error = apiCall.error
        // Code -2 rebuilds the map locally and is reported as no error.
        if (error != null && error.code == -2) {
            populateReceiptChecks()
            return null
        } else {
            apiCall.data?.body()?.let { res ->
                val old = BrirovioSharedPref.receiptChecks.get()
                val newMap = res.toMutableMap()
                // Unless forced, a local Uploading mark overrides the server's value, so an unsent
                // image is not shown under the server's status.
                if (!isForced) old?.forEach { (orderId, status) ->
                    if (status == ReceiptStatusEnum.Uploading.status) {
                        newMap[orderId] = ReceiptStatusEnum.Uploading.status
                    }
                }
                BrirovioSharedPref.receiptChecks.set(newMap)
            }
        }
        // Other errors reach the caller; a null body leaves the stored map unchanged.
        return error
    }

    private fun populateReceiptChecks() {
        // Takes the distinct order ids of the first destination with a proof-of-delivery job and
        // replaces the whole stored map.
        val orderIds = BrirovioSharedPref.routeInProgress.get()?.destinations?.find { d ->
            d.jobs.any { r -> r.proof_of_delivery }
        }?.jobs?.map { it.orderId }?.distinct()

        val nextList = mutableMapOf<Long, String>()
        orderIds?.forEach {
            nextList[it] = ReceiptStatusEnum.Pending.status
        }
        BrirovioSharedPref.receiptChecks.set(nextList)
    }
}
