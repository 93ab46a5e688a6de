package br.com.brirovio.view.contract

import br.com.brirovio.model.entity.db.OrderWithJobs
import br.com.brirovio.view.ui.base.BaseNewView

/**
 * Contract for the reverse collection scanning screen.
 */
interface ReverseCollectionView: BaseNewView {

    fun checkPermissions()

    /**
     * Progress is reported as a step count against a total, both from the presenter.
     */
    fun updateProgress(progressStep: Int, progressTotal: Int)

    /**
     * Update view with the addressÂ´s collects (jobs)
     *
     * @param jobs Address collects
     */
    fun showCollects(jobs: List<OrderWithJobs>)

    /**
     * Toggle layout mode from tutorial to collects. Showing them.
     */
    fun putViewOnCollectsState()

    /**
     * Toggle layout mode from collects to tutorial. Hidding them.
     */
    fun putViewOnTutorialState()

    /**
     * Show error message
     */
    fun showError(message: String)

    /**
     * Show or hide the full screen tutorial
     */
    fun showFullScreenTutorial(show: Boolean)

    fun showAlertAboutOnePackageCollect()

    fun showAlertToConfirmCollect()

    fun goToPickupSignature()

    /**
     * Address id selects whose collects are shown for confirmation.
     */
    fun goToConfirmReverseCollects(addressId: Long)

    fun finishCollect()

    /**
     * Photo capture is tied to the barcode just scanned.
     */
    fun takePhoto(barcode: String)

    fun showTutorial()

    fun playBeep()

    fun playBeepError(message: String?)

    /**
     * Pause and resume bracket dialogs or alerts so the scanner does not read codes meanwhile.
     */
    fun barcodePause()

    fun barcodeResume()

    fun enableConfirmButton(enable: Boolean)
}
