/*
 * Covers the hub conference and partner pre-conference screens, both reached from MainActivity's
 * drawer. fromDrawer() taps the drawer's Conference item and one of its buttons, and then drains
 * the started intents until one targets the wanted class. In the hub test a storage code is
 * scanned, volumes are typed in, and the queued pub/sub work is run by hand. The test then checks
 * the backend's pubsub log and the empty local job table. A blocked volume opens LockedActivity
 * for a result, and the unlock code sent there brings scanning back. The partner test checks that
 * a typed id reaches its topic.
 */
package br.com.brirovio.camera

import android.Manifest
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import br.com.brirovio.Backend
import br.com.brirovio.R
import br.com.brirovio.app
import br.com.brirovio.idle
import br.com.brirovio.idlePastCamera
import br.com.brirovio.camera.CameraScreenSteps.click
import br.com.brirovio.model.entity.ui.DrawerBean
import br.com.brirovio.model.service.BrirovioRestService
import br.com.brirovio.util.RoomDBHelper
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.activity.LockedActivity
import br.com.brirovio.view.ui.activity.MainActivity
import br.com.brirovio.view.ui.activity.conference.ConferenceActivity
import br.com.brirovio.view.ui.activity.conferencepartner.ConferencePartnerActivity
import br.com.brirovio.view.ui.custom.BarCodeReaderView
import br.com.brirovio.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Hub conference and partner pre-conference, opened from the drawer's Conference item. */
@RunWith(RobolectricTestRunner::class)
class ConferenceJobTest {
    /**
     * Signs in with no permissions, then grants CAMERA, which both conference screens open with.
     */
    @Before
    fun setUp() {
        CameraScreenSteps.signIn()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    /** Main → drawer "Conference" → the given button; returns the screen it starts. */
    private fun fromDrawer(button: Int, target: Class<*>): Intent {
        // setup() runs the whole lifecycle, and idle() drains what the drawer posts.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val list = main.findViewById<ListView>(R.id.ul_drawer_listview)
        // The item is found by comparing with DrawerBean.Conference instead of by index, so
        // reordering the drawer does not break the test.
        val pos = (0 until list.adapter.count).first { list.adapter.getItem(it) == DrawerBean.Conference }
        // The row view comes from the adapter itself, as a real tap would pass it.
        list.performItemClick(list.adapter.getView(pos, null, list), pos, pos.toLong())
        click(main, button)
        // The generator stops when no started intent is left. first() then throws if none of them
        // targets the class.
        return generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == target.name }
    }

    /**
     * The id is matched with its quotes, so "BR5001" does not match a longer code such as
     * "BR50010".
     */
    private fun sent(topic: String, id: String) = Backend.server.state().getAsJsonArray("pubsub")
        .any { it.asJsonObject["topic"].asString == topic && it.asJsonObject["data"].asString.contains("\"$id\"") }

    private fun text(a: android.app.Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Test
    fun hubConferenceChecksVolumesInSendsThemAndLocksOnABlockedVolume() {
        // The driver stands at route 4301's HUB stop.
        val route = runBlocking { BrirovioRestService.api.getRouteInProgress().body()!! }
        // The screen reads the current stop from preferences, so the HUB destination of the route
        // in progress is stored first.
        BrirovioSharedPref.currentDestination.set(route.destinations.first { it.type == "HUB" })
        val a = CameraScreenSteps.open(ConferenceActivity::class.java, fromDrawer(R.id.bt_conference_hub, ConferenceActivity::class.java))

        // The sleep has to stay above 500 ms, or the scan below is dropped.
        Thread.sleep(600) // reads within 500 ms of opening are ignored
        // The barcode listener is called directly with one decoded value, the storage's JSON, as a
        // camera read would deliver it.
        a.findViewById<BarCodeReaderView>(R.id.decoratedBarcodeView).listener!!(listOf("""{"id":31,"name":"HUB Barueri"}"""))
        waitUntil("volume scanning", step = ::idlePastCamera) { a.findViewById<View>(R.id.scanVolumesLayout).isShown }
        assertEquals("HUB Barueri", text(a, R.id.storageNameTextView))
        // Opening the storage must fetch its orders awaiting pickup.
        assertEquals(true, Backend.server.requests().any { it.startsWith("GET /v1/orders/awaitingPickup") })

        // This switches the screen to typed codes, so the volume field is present.
        click(a, R.id.leftScannerButton) // typed codes
        type(a, R.id.inputBarcodeEditText, "BR5001")
        waitUntil("the volume checked in", step = ::idlePastCamera) { text(a, R.id.statusTextView) == "Volume conferido" }
        assertEquals("Carlos Pereira", text(a, R.id.customerNameTextView))
        assertEquals("1", text(a, R.id.scannedVolumesTextView))
        // WorkManager never sees a network here, so the queued work is run by hand.
        CameraScreenSteps.runQueuedPubSubWork("conference-queue")
        assertTrue(sent("conference-queue", "BR5001"))
        // After sending, the local pub/sub job table must be empty.
        assertEquals(0, RoomDBHelper.appDatabase(a).routeCheckoutDAO().pubSubJobs.size)

        type(a, R.id.inputBarcodeEditText, "BR5099") // block == 1 at a HUB
        // A blocked volume starts the lock screen for a result instead of checking the volume in.
        val lock = shadowOf(a).nextStartedActivityForResult
        assertEquals(LockedActivity::class.java.name, lock.intent.component!!.className)
        assertEquals(ConferenceActivity.LOCKED_REQUEST_CODE, lock.requestCode)
        // The lock screen later reports the identifier and item id that are stored in these
        // preferences.
        val prefs = app.getSharedPreferences("brirovio", Context.MODE_PRIVATE)
        assertEquals("BR5099", prefs.getString("PARAM_APP_LOCKED_IDENTIFIER", null))
        assertEquals("17099", prefs.getString("PARAM_APP_LOCKED_ITEM_ID", null))

        // Unlocked with the driver's code, scanning goes on.
        val locked = CameraScreenSteps.open(LockedActivity::class.java, lock.intent)
        click(locked, R.id.unlockedButton)
        type(locked, R.id.tedPassword, "482913")
        waitUntil("the unlock", step = ::idlePastCamera) { locked.isFinishing }
        // The lock screen's own result code is delivered back under the same intent, as the system
        // would after the lock screen finishes.
        shadowOf(a).receiveResult(lock.intent, shadowOf(locked).resultCode, null)
        idlePastCamera()
        // single() also requires exactly one unlock to be recorded.
        assertEquals("BR5099", Backend.server.state().getAsJsonArray("unlocks").single().asJsonObject["identifier"].asString)
        // Scanning counts as resumed only when the volume layout is back and the panel with the
        // last volume's details is hidden.
        waitUntil("volume scanning again", step = ::idlePastCamera) { a.findViewById<View>(R.id.scanVolumesLayout).isShown && !a.findViewById<View>(R.id.scanVolumeInformationLayout).isShown }
    }

    @Test
    fun partnerPreConferenceSendsEveryTypedId() {
        // The partner screen skips the HUB set-up and is opened straight from the drawer.
        val a = CameraScreenSteps.open(ConferencePartnerActivity::class.java, fromDrawer(R.id.bt_conference_partner, ConferencePartnerActivity::class.java))
        click(a, R.id.leftScannerButton)
        type(a, R.id.inputBarcodeEditText, "XYZ-77")
        waitUntil("the id shown", step = ::idlePastCamera) { text(a, R.id.identifierTextView) == "XYZ-77" }
        // Same manual run of WorkManager work as the hub test, on the partner topic's queue.
        CameraScreenSteps.runQueuedPubSubWork("driver-pre-conference")
        assertTrue(sent("driver-pre-conference", "XYZ-77"))
    }
}
