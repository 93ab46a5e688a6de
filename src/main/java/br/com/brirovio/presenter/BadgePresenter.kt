/*
 * Builds a driver badge from stored user and route data and flips it between its front and back
 * sides. loadRoute reads the stored user and, when routeId is positive, the stored in-progress
 * route, then pushes driver and route fields to the view. badgeCardClicked flips the side, tracked
 * in isBadgeFront. When a next destination exists, the back is first filled with that
 * destination's job data (NORMAL) or the user's unlock code (HUB), each with a QR bitmap.
 * routeInProgress is set only in loadRoute, so a click before loadRoute takes the plain no-route
 * toggle.
 */
package br.com.brirovio.presenter

import android.content.Context
import android.graphics.Bitmap

import br.com.brirovio.R
import br.com.brirovio.model.entity.api.User
import br.com.brirovio.model.entity.api.renew.Destination
import br.com.brirovio.model.entity.api.renew.Job
import br.com.brirovio.model.entity.api.renew.Route
import br.com.brirovio.model.entity.api.renew.RouteInProgress
import br.com.brirovio.model.entity.api.renew.enum_.DestinationTypeEnum
import br.com.brirovio.util.DateFormatUtil
import br.com.brirovio.util.getString
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.contract.BadgeView

import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

class BadgePresenter(
        private val context: Context,
        private val view: BadgeView,
        private val routeId: Long) {

    /**
     * Stays null unless loadRoute ran with a positive routeId, and its presence decides which
     * branch badgeCardClicked takes.
     */
    private var routeInProgress: RouteInProgress? = null
    /**
     * True while the front is shown; it changes only when a click actually switches the view to
     * the other side.
     */
    private var isBadgeFront = true

    fun loadRoute() {
        view.showProgress()
        if (routeId > 0) {
            // Requires a Route stored under routeInProgress whenever routeId is positive, since
            // the non-null cast fails on anything else.
            val route: Route = BrirovioSharedPref.routeInProgress.get() as Route
            routeInProgress = RouteInProgress(route)
            showRouteData()
        }
        // Driver fields are shown even without a route, and each one is skipped on its own when
        // any link of its chain is null.
        showUserData()
        view.hideProgress()
    }

    private fun showUserData() {
        val user: User? = BrirovioSharedPref.user.get() as User?

        user?.personal_info?.name?.let {
            view.showDriverName(it)
        }

        user?.personal_info?.document?.let {
            view.showDocumentNumber(getString(R.string.field_rg) + it)
        }

        user?.personal_info?.cpf?.let {
            view.showCPFNumber(getString(R.string.field_cpf) + it)
        }

        // Only the first vehicle's plate is used; an empty vehicle list shows no plate.
        user?.vehicles_info?.firstOrNull()?.vehicle_plate?.let {
            view.showCarPlate(it)
        }

        user?.personal_info?.face_photo?.let {
            view.showPhoto(it)
        }

        // With a route, loadRoute has already called showRouteData, so its route fields reach the
        // view a second time here.
        showRouteData()
    }

    private fun showRouteData() {
        routeInProgress?.let {
            val route = it.route
            // Reorders the start date from year-month-day input into day/month/year text for
            // display.
            val dateFormattedForView = DateFormatUtil().dateFormat(route.startDate?.date, "yyyy-MM-dd", "dd/MM/yyyy")
            view.showValidDate(dateFormattedForView)
            view.showRouteNumber(getString(R.string.title_route_number) + route.id, route.identification)

            // Bullets appear only when a next destination exists, which is the same condition that
            // lets a click reveal a destination back.
            if ((routeInProgress as RouteInProgress).findNextDestination() != null) {
                view.showBullets()
            } else {
                view.hideBullets()
            }
        } ?: let {
            // Without a route the route number is cleared with an empty title and no
            // identification.
            view.showRouteNumber("", null)
        }
    }

    private fun showDestinationData(destination: Destination) {
        // valueOf throws IllegalArgumentException for a type string that names no enum constant.
        if (DestinationTypeEnum.valueOf(destination.type) == DestinationTypeEnum.NORMAL) {
            // first() throws on an empty job list, so a NORMAL destination must carry at least one
            // job; only that job is displayed.
            val job: Job = destination.jobs.first()
            view.showPartnerName(job.partner)
            view.showAddressee(job.customer ?: "")
            view.showInvoiceNumber(job.invoice.number)
            view.showRequestNumber(job.orderId.toString())
            view.showLabel(formatLabel(job.identification ?: ""))
            view.showTrackingLink(job.trackingUrl ?: "")
            // A missing tracking URL becomes "" and generateQRCode returns null for it, so
            // showQrCode is skipped.
            generateQRCode(job.trackingUrl ?: "")?.let { view.showQrCode(it) }
        } else {
            // Every non-NORMAL type lands here; the stored user's code fills both the hub QR and
            // the unlock text, and nothing is shown without a user.
            val user: User? = BrirovioSharedPref.user.get() as User?
            user?.let {
                generateQRCode(user.code.toString())?.let {
                    view.showQrCodeHub(it)
                }
                view.showUnlockCodeHub(user.code.toString())
            }
        }
    }

    private fun formatLabel(label: String): String {
        // Only the exact ALLOW_DYNAMIC_VOLUME flag is swapped for display text; any other label,
        // including "", passes through unchanged.
        return if (label == "ALLOW_DYNAMIC_VOLUME") "Volume dinâmico" else label
    }

    fun badgeCardClicked() {
        if (routeInProgress != null) {
            (routeInProgress as RouteInProgress).findNextDestination()?.let { nextDestination ->
                if (isBadgeFront) {
                    // Front to back: the back is filled before it is shown, and a type that is
                    // neither NORMAL nor HUB leaves the badge and the flag unchanged.
                    if (DestinationTypeEnum.valueOf(nextDestination.type) == DestinationTypeEnum.NORMAL) {
                        showDestinationData(nextDestination)
                        view.showBadgeBack()
                        isBadgeFront = !isBadgeFront
                    } else if (DestinationTypeEnum.valueOf(nextDestination.type) == DestinationTypeEnum.HUB) {
                        showDestinationData(nextDestination)
                        view.showBadgeBackHub()
                        isBadgeFront = !isBadgeFront
                    }
                } else {
                    // Back to front: the flag flips for any type, but the view changes only for
                    // NORMAL or HUB; with no next destination the whole click does nothing.
                    isBadgeFront = !isBadgeFront
                    if (DestinationTypeEnum.valueOf(nextDestination.type) == DestinationTypeEnum.NORMAL) {
                        view.showBadgeFront()
                    } else if (DestinationTypeEnum.valueOf(nextDestination.type) == DestinationTypeEnum.HUB) {
                        view.showBadgeFrontByHub()
                    }
                }
            }
        } else {
            // Without a route every click toggles between the plain front and back.
            if (isBadgeFront) {
                view.showBadgeBack()
            } else {
                view.showBadgeFront()
            }
            isBadgeFront = !isBadgeFront
        }
    }

    private fun generateQRCode(url: String): Bitmap? {
        if (url.isEmpty()) {
            return null
        }
        val writer = QRCodeWriter()
        try {
            // The bitmap size is read back from the matrix below instead of assuming the requested
            // 102 by 102.
            val bitMatrix = writer.encode(url, BarcodeFormat.QR_CODE, 102, 102)
            val width = bitMatrix.width
            val height = bitMatrix.height
            // RGB_565 has no alpha channel, which the opaque colours below do not need.
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            // Set modules are drawn red on a white background
            for (x in 0 until width) {
                for (y in 0 until height) {
                    bmp.setPixel(x, y, if (bitMatrix.get(x, y)) -0x10000 else -0x1)
                }
            }
            return bmp
        } catch (e: WriterException) { }
        return null
    }
}
