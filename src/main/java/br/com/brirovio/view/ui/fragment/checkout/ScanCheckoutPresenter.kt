/*
 * Runs a barcode checkout of volumes for one route stop. start() reads the last stored route JSON
 * and wraps it in a RouteInProgress. It then picks a destination, the saved current one or else
 * the next one found, and builds either a dynamic reverse or a regular volume checkout object,
 * sets the shared callback on it and loads it. Scans, undos, label association and reloads are
 * passed to that object, and its callback forwards beeps, progress, errors and locks back to the
 * view. start() must run first, because checkoutBusiness stays null until then and
 * finishButtonClicked dereferences it with !!.
 */
package br.com.brirovio.view.ui.fragment.checkout

import android.content.Context

import br.com.brirovio.App
import br.com.brirovio.R
import br.com.brirovio.model.entity.api.renew.Route
import br.com.brirovio.model.entity.api.renew.RouteInProgress
import br.com.brirovio.model.entity.db.JobEntity
import br.com.brirovio.model.entity.db.OrderEntity
import br.com.brirovio.model.entity.db.OrderWithJobs
import br.com.brirovio.model.service.AppDatabase
import br.com.brirovio.model.service.ULog
import br.com.brirovio.model.service.BrirovioRestService
import br.com.brirovio.presenter.renew.RouteInProgressPresenter
import br.com.brirovio.util.getString
import br.com.brirovio.util.launchIO
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.util.ui
import br.com.brirovio.view.business.checkout.CheckoutBusiness
import br.com.brirovio.view.business.checkout.DynamicReverseVolumeCheckout
import br.com.brirovio.view.business.checkout.VolumeCheckout

import com.google.gson.Gson

import java.util.ArrayList

class ScanCheckoutPresenter(
    private var context: Context,
    private var db: AppDatabase,
    val view: ScanCheckoutContract.View,
    private val routeId: Long,
    private val addressId: Long,
    private var destinationType: String
) : ScanCheckoutContract.Presenter {

    /**
     * Stop sequence passed to showVolumesByPartner; it is set from
     * routeInProgress.currentStepDestination in start() and stays 0 if that is null.
     */
    private var sequenceNumber: Int = 0

    /**
     * Null until start() finds a destination; until then scans, undos and reloads do nothing.
     */
    private var checkoutBusiness: CheckoutBusiness? = null
    private val service = BrirovioRestService

    private val sharedPreferences = BrirovioSharedPref.pref

    var routeInProgress: RouteInProgress? = null
    /**
     * Filled asynchronously by fetchInstructionsUrl, so hasAdditionalInstructions is false until
     * that fetch completes.
     */
    private var additionalInstructionsUrl: String? = null

    /**
     * Shared by whichever checkout object start() builds; the overrides with empty bodies mean
     * those events change nothing on this screen.
     */
    private val checkoutBusinessCallback = object : CheckoutBusiness.CheckoutCallback {
        override fun takePhoto(code: String) {
        }

        override fun takePhotoCanceled() {
        }

        override fun showErrorHasVolumeWithoutidentification() {
            view.showMessageForContactSupport()
        }

        override fun hideTutorial() {
        }

        override fun assignedJobs(order: OrderEntity, jobs: ArrayList<JobEntity>) {
        }

        override fun showTutorial() {
        }

        override fun connectionError() {
            view.connectionError()
        }

        override fun finalizeJob() {
        }

        override fun updateProgress(beepedVolumesCount: Int, notBeepedVolumesCount: Int) {
            view.updateProgress(beepedVolumesCount, notBeepedVolumesCount)
        }

        override fun showProgress() {
            view.showProgress()
        }

        override fun hideProgress() {
            view.hideProgress()
        }

        // Adds this presenter's sequence number and destination type, which the business callback
        // does not supply.
        override fun showGroupedVolumes(groupedVolumes: ArrayList<OrderWithJobs>) {
            this@ScanCheckoutPresenter.view.showVolumesByPartner(
                this@ScanCheckoutPresenter.sequenceNumber,
                this@ScanCheckoutPresenter.destinationType,
                groupedVolumes
            )
        }

        override fun showLastSequenceBeeped(sequence: String) {
            view.showLastSequenceBeeped(sequence)
        }

        override fun goToJob(job: JobEntity) {
            view.scrollToJob(job)
        }

        override fun showError(text: String) {
            this@ScanCheckoutPresenter.view.showError(text)
        }

        override fun playBeepError(error: String?) {
            view.playBeepError(error)
        }

        override fun playBeepOk() {
            view.playBeepOk()
        }

        override fun lockScreen(itemID: String, orderID: Long, message: String, identifier: String) {
            view.lockScreen(itemID, orderID, message, identifier)
        }

        override fun sendAttemptPickups() {
            view.sendAttemptPickups()
        }

        override fun enableFinishButton(isEnabled: Boolean) {
            view.enableFinishButton(isEnabled)
        }
    }

    override fun start() {

        // Without a stored route, start() returns at once, so no checkout object is built and the
        // instructions URL is never fetched.
        val json = db.routeCheckoutDAO().getLastRoute()?.json ?: return
        val route = Gson().fromJson(
            json.toString(Charsets.UTF_8),
            Route::class.java
        )

        routeInProgress = RouteInProgress(route)

        this.fetchInstructionsUrl()

        // A destination saved earlier takes priority over searching the route for the next one.
        val currentDestination = BrirovioSharedPref.currentDestination.get()
        if (currentDestination != null) {
            // Dynamic-volume destinations get the reverse checkout, which, unlike VolumeCheckout,
            // takes neither the current activity nor the route aggregators.
            checkoutBusiness = if (currentDestination.dynamicVolume) {
                sequenceNumber = routeInProgress?.currentStepDestination ?: sequenceNumber
                DynamicReverseVolumeCheckout(
                    db,
                    service,
                    currentDestination,
                    this.routeId,
                    addressId
                )
            } else {
                sequenceNumber = routeInProgress?.currentStepDestination ?: sequenceNumber
                VolumeCheckout(
                    db,
                    service,
                    currentDestination,
                    this.routeId,
                    addressId,
                    App.getCurrentActivity(),
                    route.aggregators
                )
            }
            BrirovioSharedPref.currentDestination.set(currentDestination)
            // Stores the first job's orderId as text; with an empty job list, the nullable
            // toString stores the text "null".
            BrirovioSharedPref.currentOrderId.set(currentDestination.jobs.firstOrNull()?.orderId.toString())
            // The callback is set before load() so that events raised while loading have a target.
            checkoutBusiness?.setCheckoutCallback(checkoutBusinessCallback)
            checkoutBusiness?.load()
        } else {
            // If findNextDestination returns null, no checkout object is created; unlike the
            // branch above, nothing is written to preferences here.
            routeInProgress?.findNextDestination()?.let { nextDestination ->
                checkoutBusiness = if (nextDestination.dynamicVolume) {
                    sequenceNumber = routeInProgress?.currentStepDestination ?: sequenceNumber
                    DynamicReverseVolumeCheckout(db, service, nextDestination, this.routeId, addressId)
                } else {
                    sequenceNumber = routeInProgress?.currentStepDestination ?: sequenceNumber
                    VolumeCheckout(
                        db,
                        service,
                        nextDestination,
                        this.routeId,
                        addressId,
                        App.getCurrentActivity(),
                        route.aggregators
                    )
                }
                checkoutBusiness?.setCheckoutCallback(checkoutBusinessCallback)
                checkoutBusiness?.load()
            }
        }
    }

    override fun barcodeScanned(code: String) {
        // Every scan is logged with the user's phone before delegating; the result reaches the
        // view only through the callback's beeps and errors.
        ULog.send("ScanCheckout", BrirovioSharedPref.userPhone, "Barcode Scanned: $code")
        checkoutBusiness?.doCheckout(code)
    }

    override fun undoCheckoutJob(job: JobEntity, orderEntity: OrderEntity) {
        // A job still awaiting an identifier has its label association undone rather than its
        // checkout.
        if(job.status == JobEntity.AWAITING_IDENTIFIER) {
            checkoutBusiness?.doUndoAssociateLabel(job)
        } else {
            checkoutBusiness?.doUndoCheckout(job)
        }

        val route = BrirovioSharedPref.routeInProgress.get()
        // A missing route or bypass counts as not cancelled, so the lock check below still
        // applies.
        val cancelBeepWarehouse = route?.bypass?.cancelBeepWarehouse ?: false

        //Se for FULL IS POSSIBLE
        if (BrirovioSharedPref.isBATInstance.get() != true && !cancelBeepWarehouse) {
            if (orderEntity.type.equals("HUB", true)) {
                view.lockScreen(
                    job.itemId.toString(),
                    job.orderId,
                    getString(R.string.blocked_canceled_bip_full),
                    job.identification
                )
            }
        }
    }

    override fun finishButtonClicked() {
        // An empty string means the checkout may finish; any other text is shown on the lock
        // screen.
        val errorMessage = checkoutBusiness!!.getCheckoutError(sharedPreferences)

        if (errorMessage.isEmpty()) {
            view.finalizeJob(routeId, addressId, destinationType)
        } else {
            val sequence = checkoutBusiness?.getItemIds()
            // Example: if getItemIds() returns null or "", this calls lockScreen("0", 0, message,
            // ""); the order id is always 0 on this path.
            if(sequence.isNullOrEmpty())
                view.lockScreen("0", 0L, errorMessage, "")
            else
                view.lockScreen(checkoutBusiness?.getItemIds() ?: "", 0L, errorMessage, "")
        }
    }

    override fun seeInstructionsButtonClicked() {
        RouteInProgressPresenter.showInstructions(context, additionalInstructionsUrl, routeInProgress, nextDestination = null, skipAction = true)
    }

    override fun associateLabel(job: JobEntity) {
        checkoutBusiness?.doAssociateLabel(job)
    }

    override fun undoOccurrency(orderId: Long) {
        // Each job of the order is reset to NOT_CHECKED and has its occurrences deleted one at a
        // time, then the business reloads so the view shows the reset state.
        db.routeCheckoutDAO().getJobsByOrderId(orderId)?.forEach {
            it.status = JobEntity.NOT_CHECKED
            db.routeCheckoutDAO().updateJob(it)
            db.routeCheckoutDAO().deleteOccurrencesByJobId(it.jobId)
        }
        checkoutBusiness?.load()
    }

    override fun reload() {
        checkoutBusiness?.load()
    }

    override fun actionButtonClicked(detailsLayoutIsVisible: Boolean) {
        // Only logs whether the details layout is visible; no state changes.
        ULog.backend(
            BrirovioSharedPref.userPhone,
            "ActionButton Clicked - Layout is Visible - ($detailsLayoutIsVisible)"
        )
    }

    internal val hasAdditionalInstructions: Boolean
        get() = !additionalInstructionsUrl.isNullOrBlank()

    private fun fetchInstructionsUrl() {
        launchIO {
            // The URL is fetched inside launchIO, and the instructions button is enabled or
            // disabled inside ui once the result is known.
            additionalInstructionsUrl = RouteInProgressPresenter.fetchInstructionsUrl(routeInProgress, null, service)
            ui { view.enableInstructionsButton(hasAdditionalInstructions) }
        }
    }
}
