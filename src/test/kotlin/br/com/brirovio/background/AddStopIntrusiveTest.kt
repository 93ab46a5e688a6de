package br.com.brirovio.background

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import br.com.brirovio.R
import br.com.brirovio.app
import br.com.brirovio.idle
import br.com.brirovio.model.service.MessagingService
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.activity.notifications.intrusive.stoproute.AddStopRouteIntrusiveNotificationActivity
import br.com.brirovio.waitUntil
import com.google.firebase.firestore.FirebaseFirestore
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The add-stop offer, opened by its FCM push, answered within its time to live into the Firestore document. */
@RunWith(RobolectricTestRunner::class)
class AddStopIntrusiveTest {
    /**
     * Documents here are keyed by the offer's hash; offer seeds one and status reads it back, so
     * both go through this one path.
     */
    private val orders = FirebaseFirestore.getInstance().collection("notifications").document("production").collection("orders")

    private fun offer(hash: String): AddStopRouteIntrusiveNotificationActivity {
        // These fields feed the screen: value becomes "+R$ 12,00" and quantityStops, distance and
        // estimatedTime become "+2 Paradas • 3 km • 20 min". Status starts as pending, so accepted
        // or refused can only come from the answer.
        orders.document(hash).set(mapOf("hash" to hash, "status" to "pending", "value" to "R$ 12,00", "mapImage" to "",
            "quantityStops" to 2, "distance" to "3 km", "estimatedTime" to "20 min"))
        // A time_to_live of "30" is the 30 seconds that closeOrTimeoutRefuses splits into 29
        // (still pending) and 2 more (refused).
        val push = Intent().putExtra("type", "orders").putExtra("hash", hash).putExtra("time_to_live", "30").putExtra("title", "Nova parada")
        Robolectric.buildService(MessagingService::class.java, push).create().startCommand(0, 1)
        val app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        // The service may start the activity after startCommand returns, so this polls; peek
        // leaves the intent queued for nextStartedActivity below.
        assertTrue(waitUntil { app.peekNextStartedActivity() != null })
        return Robolectric.buildActivity(AddStopRouteIntrusiveNotificationActivity::class.java, app.nextStartedActivity)
            .setup().get().also { idle() }
    }

    /**
     * Reads the task's result at once, with no waiting step, so the write it checks must already
     * have landed.
     */
    private fun status(hash: String) = orders.document(hash).get().result

    @Test
    fun confirmAccepts() {
        lockedPhone()
        val activity = offer("stop-ok")
        assertEquals("+R$ 12,00", activity.findViewById<TextView>(R.id.valueText).text.toString())
        assertEquals("+2 Paradas • 3 km • 20 min", activity.findViewById<TextView>(R.id.bottomInformationText).text.toString())

        // Only ACTION_DOWN is sent here; the 3100 ms of looper time that follows lets a hold of
        // just over 3 seconds pass with the finger still down.
        activity.findViewById<View>(R.id.confirmButton)
            .dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))

        assertEquals("accepted", status("stop-ok").get("status"))
        // The answer must carry the token that signIn stored for this driver.
        assertEquals(BrirovioSharedPref.authToken.get(), status("stop-ok").get("authorization"))
        assertTrue(activity.isFinishing)
        // the driver lifts the finger: the offer stays accepted after its time to live
        activity.findViewById<View>(R.id.confirmButton)
            .dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0))
        // 31 seconds passes the 30-second time to live, so a timeout refusal would show up here if
        // the accepted answer had not held.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals("accepted", status("stop-ok").get("status"))
    }

    @Test
    fun closeOrTimeoutRefuses() {
        lockedPhone()
        val closed = offer("stop-close")
        // No looper idle follows the click, so the refused status must be written within it.
        closed.findViewById<View>(R.id.closeButton).performClick()
        assertEquals("refused", status("stop-close").get("status"))
        assertTrue(closed.isFinishing)

        val late = offer("stop-late")
        // 29 seconds keeps within the 30-second time to live: the screen stays open and the status
        // pending until the 2 seconds below cross it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29))
        assertFalse(late.isFinishing)
        assertEquals("pending", status("stop-late").get("status"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("refused", status("stop-late").get("status"))
        assertEquals(BrirovioSharedPref.authToken.get(), status("stop-late").get("authorization"))
        assertTrue(late.isFinishing)
    }
}
