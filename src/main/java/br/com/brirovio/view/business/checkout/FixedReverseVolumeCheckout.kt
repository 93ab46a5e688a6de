/*
 * Handles checkout for a reverse collection with a fixed set of volumes. A scanned identifier is
 * accepted only if no job already carries it and some job is still free, and then a photo is
 * requested. onTookPhoto binds the identifier and the compressed photo to the first unchecked job,
 * saves it and reloads. A job is free when its identification is empty or holds the
 * "ALLOW_DYNAMIC_VOLUME" marker, and undo puts that marker back. start flags unchecked jobs that
 * already carry any other identification.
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

import com.google.gson.Gson

import java.io.File

class FixedReverseVolumeCheckout(
    db: AppDatabase,
    service: BrirovioRestService,
    destination: Destination,
    routeId: Long,
    addressId: Long
) : CheckoutBusiness(db, service, destination, routeId, addressId) {

    override fun doCheckout(identifier: String) {
        // The duplicate check is an exact, case-sensitive match, and a null allJobs counts as not
        // in use.
        val isInUse = allJobs?.any { it.identification == identifier } ?: false
        if (isInUse) {
            callback?.playBeepError(getString(R.string.identification_in_use_error))
        } else if (hasPendingJobs()) {
            callback?.playBeepOk()
            // Nothing is written here; the job is only updated in onTookPhoto.
            callback?.takePhoto(identifier)
        } else {
            callback?.playBeepError()
        }
    }

    override fun doUndoCheckout(job: JobEntity) {
        // Only succeeded jobs are reverted; any other status is ignored without feedback.
        if (job.status == JobEntity.SUCCESS || job.status == JobEntity.SUCCESS_BY_TAG) {
            // Restoring the marker makes isNotCheckout treat the job as free again.
            job.identification = "ALLOW_DYNAMIC_VOLUME"
            job.status = JobEntity.NOT_CHECKED
            job.photo = null

            db.routeCheckoutDAO().updateJob(job)
            load()
        }
    }

    override fun start() {
        // For example, an unchecked job with identification "ABC" is invalid, while one with
        // "allow_dynamic_volume" is not, since that comparison ignores case.
        val invalidJobs = this.allJobs?.filter {
            !it.identification.isNullOrEmpty() &&
                    !it.identification.equals("ALLOW_DYNAMIC_VOLUME", true) &&
                    it.status == JobEntity.NOT_CHECKED
        }

        if (invalidJobs.isNullOrEmpty()) {
           callback?.hideTutorial()
        } else {
            ULog.backendError(
                    BrirovioSharedPref.userPhone,
                    "ReverseCollection::FixedReverseVolumeCheckout::start - invalidJobs => ${Gson().toJson(
                            invalidJobs)}"
            )
            callback?.showTutorial()
            callback?.showError("Ops!!! Coleta reversa com volumes inconsistentes!!!")
        }
    }

    override fun onTookPhoto(barcodeNumber: String?, photoUri: Uri, bitmap: Bitmap) {
        val byteArray = PhotoHelper.bitmapToByteArray(bitmap)
        if (byteArray != null) {
            // The temporary file is removed once the bytes are in memory, so the photo lives on
            // only in byteArray.
            File(photoUri.path).delete()

            // A null barcode drops the photo without any callback.
            if (barcodeNumber != null) {
                // This takes the first NOT_CHECKED job, and isNotCheckout then rejects it if it
                // carries a fixed identification.
                val job = allJobs?.firstOrNull { it.status == JobEntity.NOT_CHECKED }
                job?.let {
                    if (isNotCheckout(it)) {
                        job.identification = barcodeNumber
                        job.status = JobEntity.SUCCESS_BY_TAG
                        job.photo = byteArray

                        db.routeCheckoutDAO().updateJob(job)
                        load()

                    } else {
                        callback?.showError("Ops!!!, Problema com a identificação do volume esperado")
                        ULog.backendError(
                                BrirovioSharedPref.userPhone,
                                "FixedReverseVolumeCheckout::onTookPhoto - Wrong Identifier, jobId(${job.jobId}, orderId(${job.orderId}, identifier(${job.identification})"
                        )

                        File(photoUri.path).delete()
                        callback?.takePhotoCanceled()
                    }

                }
            }
        } else {
            // The error is shown and logged only when groupedVolumes is non-empty, but the cancel
            // below always runs.
            groupedVolumes?.let { jobs ->
                if (jobs.isNotEmpty()) {
                    val order = jobs.first()

                    callback?.showError("Ops!!!, Houve um problema com a foto, por favor bipe novamente!!!")
                    ULog.backendError(
                            BrirovioSharedPref.userPhone,
                            "FixedReverseVolumeCheckout::onTookPhoto - Invalid Photo, byteArray is null, orderId=${order.order.orderId}, jobType=${order.order.jobType}"
                    )
                }
            }

            File(photoUri.path).delete()
            callback?.takePhotoCanceled()
        }
    }

    override fun doAssociateLabel(job: JobEntity) {
        // Não faz nada
    }

    override fun doUndoAssociateLabel(job: JobEntity) {
        // Não faz nada
    }

    /**
     * This returns false when allJobs is null, so doCheckout answers with an error beep.
     */
    private fun hasPendingJobs() = allJobs?.any { isNotCheckout(it) } ?: false

    private fun isNotCheckout(job: JobEntity) =
        job.identification.isNullOrEmpty() || job.identification.equals("ALLOW_DYNAMIC_VOLUME", true)

}
