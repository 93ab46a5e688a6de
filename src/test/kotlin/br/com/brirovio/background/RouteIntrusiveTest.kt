/*
 * Drives the full-screen route offer under Robolectric, checking it against a Firestore document
 * keyed by the offer's hash and against the fake backend. Each test calls lockedPhone() first, and
 * then offer() opens the screen. offer() seeds a pending document, builds the activity from a
 * one-route JSON payload and drains the looper. The accept test picks a vehicle, holds the confirm
 * button, and checks four outcomes: the accept request, the document turned accepted, the
 * confirmation dialog and the server's route state. The other test covers the cooldown timestamp
 * in shared preferences, which reject and the 60 s timeout both set and which makes a new screen
 * close at once.
 */
package br.com.brirovio.background

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.brirovio.Backend
import br.com.brirovio.R
import br.com.brirovio.app
import br.com.brirovio.idle
import br.com.brirovio.model.service.MessagingService
import br.com.brirovio.sent
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.activity.notifications.intrusive.route.RouteIntrusiveNotificationActivity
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
import org.robolectric.shadows.ShadowDialog

/** The full-screen new-route offer, against the Firestore document of its hash and the backend. */
@RunWith(RobolectricTestRunner::class)
class RouteIntrusiveTest {
    /**
     * Each offer is a document under notifications/production/routes named by its hash, so a test
     * can read back the status the activity wrote.
     */
    private val routes = FirebaseFirestore.getInstance().collection("notifications").document("production").collection("routes")

    /**
     * The pending document is written before the activity is built, so the screen finds it. With
     * start = false only onCreate runs, which lets a screen that finishes itself there be checked
     * through isFinishing.
     */
    private fun offer(hash: String, start: Boolean = true): RouteIntrusiveNotificationActivity {
        routes.document(hash).set(mapOf("hash" to hash, "status" to "pending"))
        // trimMargin strips the leading "|" from each line, giving one JSON object with a single
        // route 4101 and two price entries. The texts asserted below are built from it, for
        // example "12 km - 1h" from distance and estimatedTime, and "Centro - 3 Paradas" from
        // region and quantityStops.
        val data = """{"type":"routes","hash":"$hash","routes":[{"id":4101,"distance":"12 km","estimatedTime":"1h","mapImage":"",
            |"quantityStops":3,"region":"Centro","label":"normal","type":"normal",
            |"value":[{"price":"R$ 80","name":"Utilitário","id":2},{"price":"R$ 50","name":"Moto","id":1}]}]}""".trimMargin()
        // The activity reads the whole offer from this one string extra.
        val intent = Intent().putExtra("EXTRA_PARAM_NOTIFICATION_DATA", data)
        val controller = Robolectric.buildActivity(RouteIntrusiveNotificationActivity::class.java, intent).create()
        // (an activity that finishes in onCreate is not started or resumed)
        return (if (start) controller.start().postCreate(null).resume().visible() else controller).get().also { idle() }
    }

    /**
     * The cooldown counts as set only while the stored time lies in the future. The default of 0,
     * or writing 0 as the reject test does, means no cooldown.
     */
    private fun cooldownSet() = BrirovioSharedPref.pref.getLong("lastReceivedTinderTime", 0) > System.currentTimeMillis()

    @Test
    fun acceptWithTheChosenVehicle() {
        lockedPhone()
        val activity = offer("accept-1")
        assertEquals("12 km - 1h", activity.findViewById<TextView>(R.id.distTimeText).text.toString())
        assertEquals("Centro - 3 Paradas", activity.findViewById<TextView>(R.id.regionStopText).text.toString())
        // "1 de 1" because the payload carries a single route.
        assertEquals("Nova rota (1 de 1)", activity.findViewById<TextView>(R.id.routeTopBarTitle).text.toString())

        // both of the driver's vehicles fit the route; the driver picks the motorbike (vehicle 302)
        val list = activity.findViewById<RecyclerView>(R.id.r_vehicle_recyclerView)
        // The list must hold one row per vehicle, two here.
        val adapter = list.adapter!!
        assertEquals(2, adapter.itemCount)
        // A fresh holder is bound to position 1 and clicked, which selects the second row. The
        // accept request below must then name vehicle 302.
        adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, 1) }.itemView.performClick()

        // hold the confirm button until it fills
        val button = activity.findViewById<View>(R.id.confirmButton)
        // Only ACTION_DOWN is sent, so the button stays pressed. idleFor then moves the main
        // looper's clock 3.1 s forward for the hold to complete.
        button.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))

        // The request leaves the main thread, so the test polls for it instead of asserting at
        // once.
        assertTrue(waitUntil { sent("PUT /v1/route/accept/4101").isNotEmpty() })
        assertTrue(sent("PUT /v1/route/accept/4101")[0].contains("\"vehicle\":302"))
        val doc = routes.document("accept-1").get().result
        assertEquals("accepted", doc.get("status"))
        // The document must carry the same auth token the app holds in its preferences.
        assertEquals(BrirovioSharedPref.authToken.get(), doc.get("authorization"))
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertEquals("Verifique mais detalhes na aba AGENDADAS.", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        // The route's entry in the backend state must now be awaiting and tied to vehicle 302.
        val route = Backend.server.state().getAsJsonArray("routes").map { it.asJsonObject }.first { it["id"].asLong == 4101L }
        assertEquals("awaiting", route["status"].asString)
        assertEquals(302, route["vehicle"].asInt)
        // Accepting also starts the cooldown.
        assertTrue(cooldownSet())
    }

    @Test
    fun rejectOrTimeoutStartsTheCooldown() {
        lockedPhone()
        val rejected = offer("reject-1")
        // Rejecting closes the screen and starts the cooldown, but it never writes the Firestore
        // document, which stays pending.
        rejected.findViewById<View>(R.id.routeTopBarReject).performClick()
        assertTrue(rejected.isFinishing)
        assertTrue(cooldownSet())
        assertEquals("pending", routes.document("reject-1").get().result.get("status"))

        // while cooling down, a new offer screen closes at once
        assertTrue(offer("reject-2", start = false).isFinishing)

        // after it, the offer runs out after 60 s
        BrirovioSharedPref.pref.edit().putLong("lastReceivedTinderTime", 0).commit()
        // With the cooldown cleared to 0 the offer stays open.
        val timedOut = offer("timeout-1")
        assertFalse(timedOut.isFinishing)
        // 61 s of looper time passes the 60 s limit, so the screen closes by itself.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(timedOut.isFinishing)
        assertTrue(cooldownSet())
        // A timeout must not send any accept request.
        assertTrue(sent("PUT /v1/route/accept").isEmpty())

        // after the cool-down the next offer's push opens a new screen (the finished one does not take it)
        BrirovioSharedPref.pref.edit().putLong("lastReceivedTinderTime", 0).commit()
        // A routes push delivered to the messaging service must start a new offer screen, checked
        // on the application rather than on the finished activity.
        Robolectric.buildService(MessagingService::class.java, Intent().putExtra("type", "routes").putExtra("data", """{"hash":"next-1"}""")).create().startCommand(0, 1)
        assertTrue(waitUntil { shadowOf(app).nextStartedActivity?.component?.className == RouteIntrusiveNotificationActivity::class.java.name })
    }
}
