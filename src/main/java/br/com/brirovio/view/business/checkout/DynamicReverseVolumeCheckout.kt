/*
 * Runs checkout for reverse pickups whose volumes are identified dynamically. Each scanned label
 * that no job uses yet triggers a photo. The photo result then fills a job still free for a
 * dynamic volume, or creates a new deletable one for the first order. Every change is written
 * through routeCheckoutDAO and followed by load(), which rebuilds groupedVolumes and allJobs and
 * calls start() again.
 */
package br.com.brirovio.view.business.checkout

import android.graphics.Bitmap
import android.net.Uri

import br.com.brirovio.R
import br.com.brirovio.model.entity.api.renew.Destination
import br.com.brirovio.model.entity.db.JobEntity
import br.com.brirovio.model.service.AppDatabase
import br.com.brirovio.model.service.ULog
import br.com.brirovio.model.service.BrirovioRestService
import br.com.brirovio.util.getString
import br.com.brirovio.util.PhotoHelper
import br.com.brirovio.util.sharedpref.BrirovioSharedPref

import java.io.File

class DynamicReverseVolumeCheckout(db: AppDatabase, service: BrirovioRestService, destination: Destination, routeId: Long, addressId: Long): CheckoutBusiness(db, service, destination, routeId, addressId) {

    override fun start() {
        // No jobs means nothing was scanned yet, so the tutorial stays visible.
        if (allJobs.isNullOrEmpty()) {
            callback?.showTutorial()
        } else {
            callback?.hideTutorial()
            callback?.hideProgress()
        }

    }

    override fun doCheckout(identifier: String) {
        // A label already held by any job of this stop is refused; otherwise the scan only asks
        // for a photo, and the job is stored in onTookPhoto.
        if (allJobs?.firstOrNull{ it.identification == identifier } != null) {
            // beep de erro
            callback?.playBeepError(getString(R.string.identification_in_use_error))
        } else  {
            // beep de sucesso
            callback?.playBeepOk()
            callback?.takePhoto(identifier)
        }
    }

    override fun doAssociateLabel(job: JobEntity) {
        // não implementado
    }

    override fun doUndoAssociateLabel(job: JobEntity) {
        // não implementado
    }

    override fun doUndoCheckout(job: JobEntity) {

        // Other statuses are ignored without reloading.
        if (job.status == JobEntity.SUCCESS || job.status == JobEntity.SUCCESS_BY_TAG) {
            // Jobs created by onTookPhoto carry isCanBeDeleted = 1 and are removed; other jobs are
            // reset, and their empty identification lets findJobAllowDynamicVolume pick them
            // again.
            if (job.isCanBeDeleted != null && job.isCanBeDeleted == 1) {
                db.routeCheckoutDAO().deleteJobById(job.id)
            } else {
                job.identification = ""
                job.status = JobEntity.NOT_CHECKED
                job.photo = null

                db.routeCheckoutDAO().updateJob(job)
            }

            load()
        }
    }

    override fun onTookPhoto(barcodeNumber: String?, photoUri: Uri, bitmap: Bitmap) {
        val byteArray = PhotoHelper.bitmapToByteArray(bitmap)
        val file = File(photoUri.path)

        if (byteArray != null) {
            // The bytes are kept in the job, so the file is no longer needed.
            file.delete()

            // With a null barcode or no loaded orders nothing is stored and progress stays shown.
            barcodeNumber?.let {

                groupedVolumes?.takeIf { it.isNotEmpty() }?.let { groupedOrder ->

                    groupedOrder.first()?.let { orderWithJobs ->

                        var job = findJobAllowDynamicVolume()

                        // No free job is left, so a new one is created for the first order with
                        // the barcode as both identifiers.
                        if (job == null) {

                            job = JobEntity(
                                    orderWithJobs.order.id, null, null,
                                    orderWithJobs.order.orderId, barcodeNumber, barcodeNumber, 0,
                                    0, "", "", "", "", "", "", "", "", "", "", ""
                            ).also {
                                it.status = JobEntity.SUCCESS_BY_TAG
                                it.photo = byteArray
                                it.isCanBeDeleted = 1
                            }

                            db.routeCheckoutDAO().insertJob(job)

                            allJobs?.add(job)

                        } else {
                            job!!.identification = barcodeNumber
                            job!!.status = JobEntity.SUCCESS_BY_TAG
                            job!!.photo = byteArray

                            db.routeCheckoutDAO().updateJob(job!!)
                        }

                        callback?.hideProgress()

                        load()
                    }
                }
            }
        } else {

            // Conversion failed: report, log, drop the file and tell the screen the photo step was
            // cancelled so the label can be scanned again.
            groupedVolumes?.takeIf { it.isNotEmpty() }?.let { groupedOrder ->

                groupedOrder.first()?.let { orderWithJobs ->
                    callback?.showError("Ops!!!, Houve um problema com a foto, por favor bipe novamente!!!")
                    ULog.backendError(BrirovioSharedPref.userPhone, "DynamicReverseVolumeCheckout::onTookPhoto - Invalid Photo, byteArray is null, orderId=${orderWithJobs.order.orderId}, jobType=${orderWithJobs.order.jobType}")
                }
            }

            file.delete()

            callback?.takePhotoCanceled()
        }
    }

    private fun findJobAllowDynamicVolume(): JobEntity? {
        // A job is free when its identification is null or empty or is the ALLOW_DYNAMIC_VOLUME
        // marker in any case; the first one in allJobs order wins.
        val allJobsAllowDynamicVolume = allJobs?.filter { it.identification.isNullOrEmpty() || it.identification.equals("ALLOW_DYNAMIC_VOLUME", true) }
        return if (allJobsAllowDynamicVolume.isNullOrEmpty()) null else allJobsAllowDynamicVolume.first()
    }
}
