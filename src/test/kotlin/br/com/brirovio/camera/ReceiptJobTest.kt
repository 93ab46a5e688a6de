/*
 * Follows one proof-of-delivery receipt, for job 7003 of order 5001. The test stores the route in
 * progress, opens the receipt screen, picks a JPEG from the device and confirms it. It expects the
 * resend screen, the photo queued under the job id list and the order's status "Uploading".
 * Running the upload manager's pending actions directly sends the queue and syncs the status to
 * "Validating". Repeated status fetches then reach "Validated", and "Add image" goes back to the
 * camera.
 */
package br.com.brirovio.camera

import android.Manifest
import androidx.navigation.fragment.NavHostFragment
import br.com.brirovio.Backend
import br.com.brirovio.R
import br.com.brirovio.app
import br.com.brirovio.idlePastCamera
import br.com.brirovio.camera.CameraScreenSteps.click
import br.com.brirovio.model.service.BrirovioRestService
import br.com.brirovio.model.service.offline.ReceiptsUploadManager
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.receipt.ReceiptActivity
import br.com.brirovio.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Proof-of-delivery receipt of order 5001 (job 7003) on route 4301. */
@RunWith(RobolectricTestRunner::class)
class ReceiptJobTest {
    @Test
    fun receiptPhotoIsQueuedUploadedInTheBackgroundAndItsStatusFollowsTheServer() {
        CameraScreenSteps.signIn()
        // The route in progress, stored as RouteInProgressPresenter stores it.
        BrirovioSharedPref.routeInProgress.set(runBlocking { BrirovioRestService.api.getRouteInProgress().body() })
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Opened as ScanCheckoutFragment.openReceiptActivity opens it.
        val a = Robolectric.buildActivity(ReceiptActivity::class.java,
            ReceiptActivity.newIntent(app, arrayListOf(7003L), arrayListOf(5001L))).setup().get()
        // The nav controller shows which fragment the receipt screen is on.
        val nav = (a.supportFragmentManager.findFragmentById(R.id.receiptFragmentContainerView) as NavHostFragment).navController

        CameraScreenSteps.pickFromDevice(a, CameraScreenSteps.jpeg("canhoto.jpg"))
        click(a, R.id.cameraConfirmUse)
        waitUntil("the resend screen", step = ::idlePastCamera) { nav.currentDestination?.id == R.id.resendReceiptFragment }
        // The queue maps each photo to the job ids it covers, so one entry must hold [7003].
        waitUntil("the photo queued", step = ::idlePastCamera) { BrirovioSharedPref.receiptFileMap.get()?.values?.contains(listOf(7003L)) == true }
        assertEquals("Uploading", BrirovioSharedPref.receiptChecks.get()!![5001L])

        // What the manager's 60 s offline loop runs: send the queue, then sync the statuses.
        ReceiptsUploadManager.processPendingActions()
        // Both conditions are needed: the status synced to "Validating", and the upload queue
        // emptied after the send.
        waitUntil("the upload and status sync", step = ::idlePastCamera) { BrirovioSharedPref.receiptChecks.get()?.get(5001L) == "Validating" && BrirovioSharedPref.receiptFileMap.get()?.isEmpty() == true }
        assertTrue(Backend.server.requests().any { it.contains("POST /v1/pods/send") })
        assertEquals("Validating", Backend.server.state().getAsJsonObject("pods").getAsJsonObject("5001").get("status").asString)
        // The route screen's later checks (RouteCurrentPresenter) bring the server's verdict.
        waitUntil("Validated", step = ::idlePastCamera) { runBlocking { ReceiptsUploadManager.updateReceiptStatus() }; BrirovioSharedPref.receiptChecks.get()!![5001L] == "Validated" }

        // "Add image" goes back to the camera for another receipt.
        click(a, R.id.resendReceiptAddImageButton)
        waitUntil("back at the camera", step = ::idlePastCamera) { nav.currentDestination?.id == R.id.receiptCameraFragment }
    }
}
