/*
 * Sets up a checkout scan screen and debounces barcode reads before they reach the view. onCreate
 * shows the job name and a ScanCheckoutFragment built from the route, address and destination
 * type, after which barcodeScanned filters each read against the time of the previous one.
 */
package br.com.brirovio.presenter

import android.content.Context

import androidx.fragment.app.Fragment

import br.com.brirovio.util.DestinationHelper
import br.com.brirovio.view.contract.ScanView
import br.com.brirovio.view.ui.fragment.checkout.ScanCheckoutFragment

import java.util.Calendar

class ScanPresenter(
    private val context: Context,
    private val view: ScanView,
    private val routeId: Long,
    private val addressId: Long,
    private val jobType: String,
    private val destinationType: String
) {

    /**
     * Starts at construction, so a read within 500 ms of creating the presenter is ignored.
     */
    private var lastTimeScanned = Calendar.getInstance().timeInMillis

    fun onCreate() {
        view.showJobType(DestinationHelper.getJobName(jobType))
        view.showFragment(
            ScanCheckoutFragment.newInstance(
                routeId,
                addressId,
                destinationType
            )
        )
    }

    fun barcodeScanned(barcode: String) {
        val time = Calendar.getInstance().timeInMillis

        // Every read resets the timer, accepted or not. For example, reads at 300, 700 and 1300 ms
        // after creation have gaps of 300, 400 and 600 ms, so they are ignored, ignored and
        // accepted.
        if (time - lastTimeScanned > 500) {
            view.disableScan()
            view.onBarcodeScanned(barcode)
        }

        lastTimeScanned = time
    }

}
