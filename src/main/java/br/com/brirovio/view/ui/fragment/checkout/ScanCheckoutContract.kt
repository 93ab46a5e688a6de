/*
 * Declares the two sides of a scan-checkout screen. The View is driven by the presenter with
 * beeps, progress counts, grouped volume lists, errors and screen locks. The Presenter receives
 * the screen's user actions, such as scanned barcodes, undo requests, finish, reload and label
 * association. ScanCheckoutPresenter implements it and forwards most View calls from its checkout
 * callback.
 */
package br.com.brirovio.view.ui.fragment.checkout

import br.com.brirovio.model.entity.db.JobEntity
import br.com.brirovio.model.entity.db.OrderEntity
import br.com.brirovio.model.entity.db.OrderWithJobs
import br.com.brirovio.view.ui.base.BaseNewView

import java.util.ArrayList

interface ScanCheckoutContract {
    /**
     * The presenter also calls connectionError, showProgress and hideProgress on this view, so
     * those methods come from BaseNewView.
     */
    interface View : BaseNewView {
        fun barcodeScanned(code: String)
        fun playBeepOk()
        fun playBeepError(error: String?)
        fun enableFinishButton(isEnabled: Boolean)
        fun finalizeJob(routeId: Long, addressId: Long, destinationType: String)
        fun updateProgress(beepedCount: Int, notBeepedCount: Int)
        fun showVolumesByPartner(sequenceNumber: Int, destinationType: String, volumes: ArrayList<OrderWithJobs>)
        fun showLastSequenceBeeped(sequence: String)
        fun scrollToJob(job: JobEntity)
        fun showError(text: String)
        fun lockScreen(itemID: String, orderID: Long, message: String, identifier: String)
        fun sendAttemptPickups()
        fun showMessageForContactSupport()
        fun enableInstructionsButton(enabled: Boolean)
    }

    interface Presenter {
        fun start()
        fun barcodeScanned(code: String)
        fun undoCheckoutJob(job: JobEntity, orderEntity: OrderEntity)
        fun finishButtonClicked()
        fun reload()
        fun undoOccurrency(orderId: Long)
        fun seeInstructionsButtonClicked()
        fun associateLabel(job: JobEntity)
        fun actionButtonClicked(detailsLayoutIsVisible: Boolean)
    }
}
