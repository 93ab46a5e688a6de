package br.com.brirovio.background

import android.content.Context
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import androidx.appcompat.app.AlertDialog
import br.com.brirovio.Backend
import br.com.brirovio.app
import br.com.brirovio.idle
import br.com.brirovio.model.service.LocationUpdateService
import br.com.brirovio.presenter.PositionPresenter
import br.com.brirovio.signIn
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.activity.MainActivity
import br.com.brirovio.waitUntil
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** LocationUpdateService in the foreground, GPS fixes through LocationProvider to /v1/partner/position. */
@RunWith(RobolectricTestRunner::class)
class LocationTrackingTest {
    /**
     * Fix times start at the real clock and each fix adds 60 000 ms, so successive fixes are one
     * minute apart in Location.time.
     */
    private var time = System.currentTimeMillis()

    private fun fix(lat: Double, lng: Double, mock: Boolean = false) {
        // PositionPresenter drops a fix that comes while the previous one is still being handled
        val busy = PositionPresenter::class.java.getDeclaredField("updating").apply { isAccessible = true }.get(null) as AtomicBoolean
        // updating is a static AtomicBoolean read by reflection; once it is false the previous fix
        // has been handled, and the next one is not dropped.
        assertTrue(waitUntil { !busy.get() })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        time += 60_000
        val lm = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; this.time = this@LocationTrackingTest.time
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos(); isMock = mock
        })
    }

    /**
     * Picks the driver whose phone is signIn's default and returns only the latitudes, in stored
     * order, which the flush-order assertion relies on.
     */
    private fun positions() = Backend.server.state().getAsJsonArray("drivers").map { it.asJsonObject }
        .first { it["phone"].asString == "11987654321" }.getAsJsonArray("positions").map { it.asJsonObject["latitude"].asDouble }

    @Before
    fun forgetLastFix() {
        // PositionPresenter (a process singleton) still holds the last fix of an earlier test's "process"
        for (f in listOf("lastLatitude", "lastLongitude", "lastTimestamp"))
            // lastTimestamp takes a Long (0L) and the others a Double (0.0), since a reflective
            // set will not narrow a boxed Double into a long field.
            PositionPresenter::class.java.getDeclaredField(f).apply { isAccessible = true }.set(null, if (f == "lastTimestamp") 0L else 0.0)
    }

    private fun startService() = Robolectric.buildService(LocationUpdateService::class.java).create().startCommand(0, 1).get()

    @Test
    fun movedFixesAreSentAndOfflineOnesQueuedThenFlushed() {
        signIn()
        val service = startService()
        // The service must be in the foreground, with notification id 1001 on the Brirovio
        // channel.
        assertEquals(1001, shadowOf(service).lastForegroundNotificationId)
        assertEquals("Brirovio", shadowOf(service).lastForegroundNotification.channelId)
        val before = positions().size

        // no network right after sign-in: fixes that moved are queued, the one that did not is dropped
        BrirovioSharedPref.isAppOffline.set(true)
        // The first offline fix has no earlier fix to compare with, so it is queued and the queue
        // size becomes 1.
        fix(-23.5500, -46.63)
        assertTrue(waitUntil { BrirovioSharedPref.appOfflinePositions.get()?.size == 1 })
        // 0.0001° of latitude is about 11 m, so this fix counts as not moved and is dropped. The
        // next one, 0.002° (about 220 m) from the first, is queued as the second.
        fix(-23.5501, -46.63) // ~11 m
        Thread.sleep(300)
        fix(-23.5520, -46.63)
        assertTrue(waitUntil { BrirovioSharedPref.appOfflinePositions.get()?.size == 2 })
        // While offline, nothing reaches the backend.
        assertEquals(before, positions().size)

        // back online: the queue goes first, then the new fix
        BrirovioSharedPref.isAppOffline.set(false)
        // Once online, this fix first flushes the queue: -23.55 and -23.552 are sent, then
        // -23.554, which makes 3 new positions and an empty queue.
        fix(-23.5540, -46.63)
        assertTrue(waitUntil { positions().size == before + 3 })
        assertEquals(listOf(-23.55, -23.552, -23.554), positions().drop(before))
        assertEquals(0, BrirovioSharedPref.appOfflinePositions.get()?.size)
    }

    @Test
    fun mockLocationIsRefused() {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the service the screen starts, as Android would run it
        val started = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == LocationUpdateService::class.java.name }
        // The intent MainActivity started is the one used, so the service runs with whatever
        // extras the screen gave it.
        Robolectric.buildService(LocationUpdateService::class.java, started).create().startCommand(0, 1)

        val before = positions().size
        fix(-23.60, -46.70)
        // Both the stored latitude and the backend must show the real fix first, so the later
        // check that the latitude is not -22.90 shows that the mock fix was refused, not merely
        // late.
        assertTrue(waitUntil { BrirovioSharedPref.currentLatitude.get() == -23.60 && positions().size == before + 1 })

        fix(-22.90, -43.20, mock = true)
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Não é permitido usar aplicativos de GPS falso.", dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        assertNotEquals(-22.90, BrirovioSharedPref.currentLatitude.get())
        // Confirming the dialog must finish MainActivity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
        assertTrue(main.isFinishing)
    }
}
