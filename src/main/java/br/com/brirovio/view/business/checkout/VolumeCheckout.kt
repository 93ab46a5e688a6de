/*
 * Checks out volumes on a route stop: a scanned identifier is matched to jobs, the matched jobs
 * are marked checked through routeCheckoutDAO, and every scan is published as a conference job.
 * doCheckout first looks for an aggregator with that identifier and takes its listed unchecked
 * volumes. Otherwise it prefers jobs awaiting a label, then identification matches, then internal
 * identification matches. A failed scan on a pickup destination may trigger an out-of-route check
 * that blocks the screen or shows an alert. The label and undo methods move jobs between
 * NOT_CHECKED, AWAITING_IDENTIFIER and the two success states, and each change ends with load().
 */
package br.com.brirovio.view.business.checkout

import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import br.com.brirovio.R
import br.com.brirovio.model.entity.api.renew.Aggregator
import br.com.brirovio.model.entity.api.renew.Destination
import br.com.brirovio.model.entity.api.renew.enum_.DestinationTypeEnum
import br.com.brirovio.model.entity.db.JobEntity
import br.com.brirovio.model.service.AppDatabase
import br.com.brirovio.model.service.ULog
import br.com.brirovio.model.service.BrirovioRestService
import br.com.brirovio.util.PubSubHelper
import br.com.brirovio.util.getString
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.activity.conference.models.Conference

/**
 * Each aggregator groups several volume item ids under one scannable identifier, so one scan can
 * check several jobs.
 */
class VolumeCheckout(
        db: AppDatabase,
        service: BrirovioRestService,
        destination: Destination,
        routeId: Long,
        addressId: Long,
        context: Context,
        private val aggregators: List<Aggregator>
) : CheckoutBusiness(db, service, destination, routeId, addressId) {

    private val contexto: Context = context
    /**
     * mItemID and mOrderID keep the first job of the last successful scan; they stay 0 until a
     * scan succeeds.
     */
    private var mItemID: Long = 0L
    private var mOrderID: Long = 0L
    private var mIdentifier: String = ""

    override fun start() {
        // The lock flag is cleared on every start.
        contexto.getSharedPreferences("brirovio", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("PARAM_APP_IS_ALREADY_LOCKED_BY_OCCURRENCE", false)
                .apply()

        // valueOf throws IllegalArgumentException if the type string is not an enum constant name.
        if (DestinationTypeEnum.valueOf(destination.type) == DestinationTypeEnum.HUB){
            if (hasVolumeWithoutIdentification()) {
                callback?.showErrorHasVolumeWithoutidentification()
            }
        }
        showTextProgress()
    }

    /**
     * Returns true at the first job whose identification is the dynamic-volume marker
     * (case-insensitive), or whose identification and internal identification are both null or
     * empty. An empty job list gives false.
     */
    private fun hasVolumeWithoutIdentification(): Boolean {
        for (job in destination.jobs) {
            if (job.identification.equals("ALLOW_DYNAMIC_VOLUME", true)) {
                return true
            }
            if (job.identification.isNullOrEmpty() && job.internal_identification.isNullOrEmpty()) {
                return true
            }
        }
        return false
    }

    override fun doCheckout(identifier: String) {

        if (identifier.isEmpty()) return

        var result: List<JobEntity>?

        val list : List<Aggregator> = aggregators.filter {
            it.identifier == identifier
        }

        // Only the first matching aggregator is used. Volume ids with no unchecked job are
        // skipped, so an aggregator whose volumes were already checked gives an empty result and
        // takes the error branch.
        if (!list.isNullOrEmpty()) {
            val _result = ArrayList<JobEntity>()

            list[0].volumes.forEach() { volumeId ->
                val volume : JobEntity? = allJobs
                        ?.find{it.itemId == volumeId.toLong() && it.status == JobEntity.NOT_CHECKED}
                if (volume != null) {
                    _result.add(volume)
                }
            }
            result = _result
        } else {
            // Jobs awaiting a label take precedence, then the identification, then the internal identification
            result = allJobs?.
                    filter {it.status == JobEntity.AWAITING_IDENTIFIER }

            if (result.isNullOrEmpty()) {
                result = allJobs?.
                        filter {it.identification == identifier && it.status == JobEntity.NOT_CHECKED }
            }

            if (result.isNullOrEmpty()) {
                result = allJobs?.
                        filter {!it.internalIdentification.isBlank() && it.internalIdentification == identifier && it.status == JobEntity.NOT_CHECKED }
            }
        }

        if (!result.isNullOrEmpty()) {

            // The !! operators throw if the first matched job has no itemId or orderId.
            mItemID = result[0].itemId!!
            mOrderID = result[0].orderId!!

            result.forEach {
                // Identification is set before status, because both lines read the old
                // AWAITING_IDENTIFIER status.
                it.identification = if (it.status == JobEntity.AWAITING_IDENTIFIER) identifier else it.identification
                it.status = if (it.status == JobEntity.AWAITING_IDENTIFIER) JobEntity.SUCCESS_BY_TAG else JobEntity.SUCCESS
                db.routeCheckoutDAO().updateJob(it)
            }

            sendAttemptPickup(identifier, mItemID, routeId)
            callback?.showLastSequenceBeeped(result[0].stop.toString())
            callback?.playBeepOk()
            callback?.goToJob(result[0])
            load()
        } else {
            // jobType is compared case-insensitively through lowercase().
            if(destination.jobType.lowercase() == "pickup" || destination.jobType.lowercase() == "transferpickup"){

                // Status is ignored here. The check runs only for codes unknown to this route, so
                // a code that was already checked only produces the error beep.
                val volumeList: List<JobEntity>? = allJobs?.
                        filter {it.identification == identifier || (!it.internalIdentification.isBlank() && it.internalIdentification == identifier) }

                if(volumeList.isNullOrEmpty()) {
                    mIdentifier = identifier
                    checkCanPickupStatus()
                }
            }

            // Failed scans are still published, with item id 0.
            sendAttemptPickup(identifier, 0, routeId)
            callback?.playBeepError()
        }
    }

    override fun doUndoCheckout(job: JobEntity) {
        if (job.status == JobEntity.SUCCESS || job.status == JobEntity.SUCCESS_BY_TAG) {
            job.status = JobEntity.NOT_CHECKED
            // When isCanBeDeleted is 0, the label is cleared so that it can be associated again.
            if(job.isCanBeDeleted == 0) {
                job.identification = ""
            }
            db.routeCheckoutDAO().updateJob(job)
            load()
        }
    }

    override fun doAssociateLabel(job: JobEntity) {
        // Only jobs with the dynamic-volume marker or an empty identification can be set to await
        // a label.
        if ((job.identification.equals("ALLOW_DYNAMIC_VOLUME", true) ||
                        job.identification.isNullOrEmpty())) {
            job.status = JobEntity.AWAITING_IDENTIFIER
            db.routeCheckoutDAO().updateJob(job)
            load()
        }
    }

    override fun doUndoAssociateLabel(job: JobEntity) {
        if (job.status == JobEntity.AWAITING_IDENTIFIER) {
            job.status = JobEntity.NOT_CHECKED
            db.routeCheckoutDAO().updateJob(job)
            load()
        }
    }

    override fun onTookPhoto(barcodeNumber: String?, photoUri: Uri, bitmap: Bitmap) {

    }

    private fun sendAttemptPickup(identifier: String, itemID: Long?, rota: Long?){

        // The log text joins its parts without separators.
        ULog.send("VolumeCheckout",
                BrirovioSharedPref.userPhone,
                "Enviando pro PubSub - Conference: $identifier" +
                        "Rota: $rota" +
                        "ItemID: $itemID")

        val user = BrirovioSharedPref.user.get()
        val userId = user?.personal_info?.id

        // Without a user id, nothing is published and the callback is not told.
        if (userId != null) {
            val conference = Conference(
                    identifier = identifier,
                    driverId = userId,
                    itemId = itemID,
                    routeId = rota
            )

            PubSubHelper.createConferenceJob(conference, db, "conference-queue")
            callback?.sendAttemptPickups()
        }
    }

    private fun showTextProgress() {
        // For example, 5 jobs with 2 beeped gives updateProgress(2, 3), meaning done and
        // remaining.
        val size = groupedVolumes?.flatMap { it.jobs }?.size ?: 0
        val done = groupedVolumes?.flatMap { it.jobs }?.count { it.isBeeped } ?: 0
        callback?.updateProgress(done, size - done)
    }

    private fun checkCanPickupStatus(){

        ULog.send("checkCanPickupStatus",
                BrirovioSharedPref.userPhone,
                "checkCanPickupStatus $mIdentifier")

        // This local shadows the destination property and reads the stored current destination
        // instead.
        val destination = BrirovioSharedPref.currentDestination.get()

        if (destination?.type.equals("HUB",true)){

            // A missing route or bypass counts as false, which leads to the lock screen.
            val orderOutRoute = BrirovioSharedPref.routeInProgress
                    .get()?.bypass?.orderOtherRoute ?: false

            if (orderOutRoute){

                showBipAlertDialog()

            } else {

                // The item and order ids come from the last successful scan, or 0 if there has
                // been none.
                callback?.lockScreen(
                        mItemID.toString(),
                        mOrderID,
                        getString(R.string.blocked_order_out_of_route_full),
                        mIdentifier)

            }
        }
    }

    private fun showBipAlertDialog(){

        // The dialog can only be closed with the OK button. The lines after show() also turn off
        // dismissal by touching outside the dialog.
        val dialog: AlertDialog? = AlertDialog.Builder(contexto)
                .setIcon(R.drawable.baseline_warning_black_36)
                .setCancelable(false)
                .setTitle(R.string.bip_alert_title)
                .setMessage(R.string.bip_alert_msg)
                .setPositiveButton(getString(R.string.ok)) { di, _ -> di.dismiss() }
                .show()

        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }
}
