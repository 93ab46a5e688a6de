/*
 * Declares what a badge screen built on BaseView must display: photo, QR code and text fields such
 * as driver, plate and document, a front and back face, and separate hub variants for the faces,
 * QR code and unlock code.
 */
package br.com.brirovio.view.contract

import android.graphics.Bitmap

import br.com.brirovio.view.ui.base.BaseView

interface BadgeView: BaseView {
    fun showPhoto(photo: String)

    fun showQrCode(qrCode: Bitmap)

    fun showBadgeFront()

    fun showBadgeBack()

    fun showBadgeFrontByHub()

    fun showBadgeBackHub()

    fun showTrackingLink(trackingLink: String)

    fun showQrCodeHub(qrCode: Bitmap)

    fun showDriverName(driverName: String)

    fun showLabel(jobType: String)

    fun showCarPlate(carPlate: String)

    fun showUnlockCodeHub(unlockCode: String)

    fun showDocumentNumber(documentNumber: String)

    /**
     * requestCode is nullable, so implementations must show a route from the dynamic volume code
     * alone.
     */
    fun showRouteNumber(dynamicVolumeCode: String, requestCode: String?)

    fun showPartnerName(partner: String)

    fun showRequestNumber(requestNumber: String)

    fun showValidDate(validDate: String)

    fun showAddressee(addressee: String)

    fun showBullets()

    fun hideBullets()

    fun showCPFNumber(cpfNumber: String)

    fun showInvoiceNumber(invoiceNumber: String)
}
