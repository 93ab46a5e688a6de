/*
 * A scan screen contract extending BaseView. It hosts a fragment, checks permissions, turns
 * scanning on and off, beeps, and receives scanned barcodes. It also shows the job type, the last
 * sequence and an instructions button wired to a supplied click listener.
 */
package br.com.brirovio.view.contract

import android.view.View

import androidx.fragment.app.Fragment

import br.com.brirovio.view.ui.base.BaseView

interface ScanView: BaseView {

    fun showFragment(fragment: Fragment)

    fun checkPermissions()

    fun disableScan()

    fun enableScan()

    fun showJobType(message: String)

    fun setInstructionsCallback(entity: View.OnClickListener)

    fun showIntructionsButton(show: Boolean)

    fun playBeep()

    fun onBarcodeScanned(barcode: String)

    fun showLastSequence(sequence: String)
}
