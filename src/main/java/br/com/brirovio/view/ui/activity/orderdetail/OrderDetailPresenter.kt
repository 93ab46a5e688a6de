/*
 * Builds the order detail screen for a set of order ids. It uses the destination passed in or,
 * when that is null, finds one in the last stored checkout route, whose JSON bytes are parsed with
 * Gson. From the destination's state and jobs it derives a FAIL, SUCCESS or NOT_CHECKED status. It
 * then picks a status banner, also consulting receipt checks from shared preferences for normal
 * destinations, and pushes sequence, address, reference and grouped jobs to the view.
 * rollbackOccurrence resets stored data and reruns the same fill so the screen shows the reset.
 */
package br.com.brirovio.view.ui.activity.orderdetail

import br.com.brirovio.R
import br.com.brirovio.model.entity.api.renew.Destination
import br.com.brirovio.model.entity.api.renew.Route
import br.com.brirovio.model.entity.api.renew.enum_.DestinationStatusEnum
import br.com.brirovio.model.entity.api.renew.enum_.DestinationTypeEnum
import br.com.brirovio.model.entity.db.JobEntity
import br.com.brirovio.model.service.AppDatabase
import br.com.brirovio.util.getString
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.receipt.ReceiptStatusEnum

import com.google.gson.Gson

/**
 * Order ids and sequence number are fixed at construction; nothing is shown until start is called.
 */
class OrderDetailPresenter(
    private var db: AppDatabase,
    private val view: OrderDetailContract.View,
    private val destination: Destination?,
    private val orderIds: List<Long>,
    private val seqNumber: Int
): OrderDetailContract.Presenter {

    override fun start() {
        fillInformation()
    }

    /**
     * The route is read and parsed on every call, even when a destination was supplied, because it
     * is also handed to showOrderDetails.
     */
    private fun fillInformation() {
        val route = db.routeCheckoutDAO().getLastRoute()?.json?.let {
            val strRoute = String(it)
            Gson().fromJson(strRoute, Route::class.java)
        }
        // This local shadows the constructor value; the fallback takes the first route destination
        // owning any job with one of the order ids, and with no match every later value falls back
        // to null or an empty string.
        val destination = destination ?: route?.destinations?.find { dest ->
            dest.jobs.any {
                orderIds.contains(it.orderId)
            }
        }

        // Keeps only jobs of the requested orders, keyed by order id; order ids [7] with jobs for
        // orders 7, 7 and 9 give {7: [two jobs]}. Null when no destination was found.
        val jobs = destination?.jobs?.filter { orderIds.contains(it.orderId)}?.groupBy { it.orderId }
        // Unlike jobs above, this checks every job of the destination, not only those of the
        // requested orders.
        val hasOccurrence = destination?.jobs?.any { it.hasOccurrence } == true
        // Only a Finished destination gets a final status: FAIL if any job has an occurrence,
        // otherwise SUCCESS; any other state, or no destination, gives NOT_CHECKED.
        val orderStatus =
            when {
                destination?.stateEnum == DestinationStatusEnum.Finished && hasOccurrence ->
                    JobEntity.FAIL
                destination?.stateEnum == DestinationStatusEnum.Finished && !hasOccurrence -> {
                    JobEntity.SUCCESS
                }
                else -> JobEntity.NOT_CHECKED
            }

        val destinationType = destination?.type ?: ""
        showStatus(orderStatus, destinationType)
        view.showSequenceNumber(seqNumber)
        view.showAddress(destination?.fullAddress ?: "")
        view.showReference(destination?.address?.reference ?: "")
        view.showOrderDetails(
            jobs,
            route,
            destination,
            orderStatus
        )
        if (destination != null) {
            view.takePhotoButtonSetting(destination)
        }
    }

    /**
     * Receipt checks are keyed by order id, and both flags count only for NORMAL destinations.
     * FAIL wins first; otherwise a pending or denied receipt turns a SUCCESS into the waiting
     * banner, so a finished destination without occurrences but with a Denied receipt for one of
     * these orders shows as waiting.
     */
    private fun showStatus(orderStatus: Int, destinationType: String) {
        val hasDeniedPhotos = BrirovioSharedPref.receiptChecks.get()?.entries?.any {
            orderIds.contains(it.key) && it.value == ReceiptStatusEnum.Denied.status
        } == true && destinationType == DestinationTypeEnum.NORMAL.type
        val hasPhotoReceipt = BrirovioSharedPref.receiptChecks.get()?.entries?.any {
            // ReceiptStatusEnum.valueOf throws IllegalArgumentException for a stored value that
            // matches no constant name.
            orderIds.contains(it.key) && ReceiptStatusEnum.valueOf(it.value).isNotConcluded()
        } == true && destinationType == DestinationTypeEnum.NORMAL.type
        when {
            orderStatus == JobEntity.FAIL ->
                showStatusOccurrence()
            orderStatus == JobEntity.NOT_CHECKED ||
                    hasPhotoReceipt || hasDeniedPhotos ->
                showStatusNotChecked()
            else -> showStatusOk()
        }
    }

    private fun showStatusOk() {
        view.showStatus(
            getString(R.string.order_detail_general_status_ok),
            android.R.color.white,
            R.color.color_06aa48
        )
    }

    private fun showStatusNotChecked() {
        view.showStatus(
            getString(R.string.order_detail_general_status_waiting),
            R.color.color_353535,
            R.color.color_ebebf0
        )
    }

    private fun showStatusOccurrence() {
        view.showStatus(
            getString(R.string.order_detail_general_status_occurrence),
            android.R.color.white,
            R.color.color_e6b93b
        )
    }

    private fun showStatusError() {
        view.showProblemsWithJob()
    }

    /**
     * The two delete calls take no order ids, while the status reset is limited to jobs of the
     * requested orders; fillInformation runs last so the banner reflects the reset.
     */
    override fun rollbackOccurrence() {
        db.routeCheckoutDAO().deleteOccurrences()
        db.routeCheckoutDAO().deleteFileOccurrences()
        orderIds.forEach {
            db.routeCheckoutDAO().getJobsByOrderId(it)?.forEach { job ->
                job.status = JobEntity.NOT_CHECKED
                db.routeCheckoutDAO().updateJob(job)
            }
        }
        fillInformation()
    }

    override fun occurrenceButtonClicked() {

    }
}
