package br.com.brirovio.background

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import br.com.brirovio.App
import br.com.brirovio.Backend
import br.com.brirovio.R
import br.com.brirovio.app
import br.com.brirovio.model.service.MessagingService
import br.com.brirovio.sent
import br.com.brirovio.signIn
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.activity.MainActivity
import br.com.brirovio.view.ui.activity.movidesk.MovideskChatActivity
import br.com.brirovio.view.ui.activity.notifications.intrusive.route.RouteIntrusiveNotificationActivity
import br.com.brirovio.view.ui.activity.notifications.intrusive.stoproute.AddStopRouteIntrusiveNotificationActivity
import br.com.brirovio.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** FCM pushes as Firebase delivers them (the start intent's extras) to MessagingService, the driver on Main. */
@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {
    /**
     * trimMargin removes the leading "|" and keeps the line break; the activity's extra must equal
     * this exact string.
     */
    private val routeData = """{"type":"routes","hash":"fcm-1","routes":[{"id":4101,"distance":"12 km","estimatedTime":"1h","mapImage":"",
        |"quantityStops":3,"region":"Centro","label":"normal","type":"normal","value":[{"price":"R$ 80","name":"Utilitário","id":2}]}]}""".trimMargin()

    private fun push(vararg extras: Pair<String, String>) {
        // Every extra is a String, as FCM delivers data payloads.
        val intent = Intent().apply { extras.forEach { (k, v) -> putExtra(k, v) } }
        Robolectric.buildService(MessagingService::class.java, intent).create().startCommand(0, 1)
    }

    @Test
    fun eachPushTypeDoesWhatTheCodeSays() {
        signIn()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val apps = shadowOf(app)
        // Drains the activities started by Main's setup, so each later peek sees only what a push
        // opens.
        while (apps.nextStartedActivity != null) Unit

        // informative: Main reloads the driver's messages
        val before = sent("GET /v1/driver/notifications").size
        push("type" to "informative")
        // Compared with a count taken earlier, because Main also fetches notifications when it
        // starts.
        assertTrue(waitUntil { sent("GET /v1/driver/notifications").size > before })

        // routes: the offer screen opens with the route data...
        push("type" to "routes", "data" to routeData)
        assertTrue(waitUntil { apps.peekNextStartedActivity() != null })
        apps.nextStartedActivity.let {
            assertEquals(RouteIntrusiveNotificationActivity::class.java.name, it.component!!.className)
            assertEquals(routeData, it.getStringExtra("EXTRA_PARAM_NOTIFICATION_DATA"))
        }
        // ...but not during the cool-down after an offer
        BrirovioSharedPref.pref.edit().putLong("lastReceivedTinderTime", System.currentTimeMillis() + 300_000).commit()
        push("type" to "routes", "data" to routeData)
        // Nothing should open, so there is no condition to poll; a fixed 300 ms is allowed
        // instead.
        Thread.sleep(300)
        assertNull(apps.nextStartedActivity)

        // orders: the add-stop offer opens
        push("type" to "orders", "hash" to "stop-1", "time_to_live" to "30")
        assertTrue(waitUntil { apps.peekNextStartedActivity() != null })
        assertEquals(AddStopRouteIntrusiveNotificationActivity::class.java.name, apps.nextStartedActivity.component!!.className)

        // simple without its data field: ignored, nothing opens and the service does not crash
        var crash: Throwable? = null
        // resetAppSingletons left no default handler; this one catches a crash on any thread into
        // [crash].
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        push("type" to "simple")
        Thread.sleep(300)
        assertNull(crash)
        assertNull(apps.nextStartedActivity)

        // simple: the Movidesk ticket is fetched and its chat opens...
        push("type" to "simple", "data" to """{"ticket_id":"5500"}""")
        assertTrue(waitUntil { apps.peekNextStartedActivity() != null })
        val chat = apps.nextStartedActivity
        assertEquals(MovideskChatActivity::class.java.name, chat.component!!.className)
        assertTrue(sent("GET /v1/ticket?id=5500").isNotEmpty())
        // ...and a reply push while that chat is open shows the reply in it, with no second chat screen
        val chatScreen = Robolectric.buildActivity(MovideskChatActivity::class.java, chat).setup()
        val list = chatScreen.get().findViewById<RecyclerView>(R.id.messagesList)
        // Two items: the seed ticket's actions.
        assertTrue(waitUntil { list.adapter!!.itemCount == 2 })
        val actions = Backend.server.state().getAsJsonArray("tickets").map { it.asJsonObject }.first { it["id"].asInt == 5500 }.getAsJsonArray("actions")
        // A copy of the second action, with a new id and text, makes the next fetch return a
        // reply.
        actions.add(actions[1].deepCopy().asJsonObject.apply { addProperty("id", 3); addProperty("description", "Resposta") })
        push("type" to "simple", "data" to """{"ticket_id":"5500"}""")
        assertTrue(waitUntil { list.adapter!!.itemCount == 3 })
        assertNull(apps.nextStartedActivity)
        // ...and once the driver has left the chat, the next reply push opens it again with that reply
        chatScreen.get().onBackPressedDispatcher.onBackPressed()
        chatScreen.pause().stop().destroy()
        actions.add(actions[1].deepCopy().asJsonObject.apply { addProperty("id", 4); addProperty("description", "Outra resposta") })
        push("type" to "simple", "data" to """{"ticket_id":"5500"}""")
        assertTrue(waitUntil { apps.peekNextStartedActivity() != null })
        val reopened = Robolectric.buildActivity(MovideskChatActivity::class.java, apps.nextStartedActivity).setup().get()
        assertTrue(waitUntil { reopened.findViewById<RecyclerView>(R.id.messagesList).adapter!!.itemCount == 4 })

        // a notification payload is shown, opening Main with this push's data (not the one it replaces)
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Both pushes land on notification id 0, so the second replaces the first. Its intent must
        // then carry 5500, not 5501.
        for (ticket in listOf("5501", "5500")) {
            push("gcm.notification.title" to "Aviso", "gcm.notification.body" to "Ticket $ticket", "data" to """{"ticket_id":"$ticket"}""")
            assertTrue(waitUntil { shadowOf(nm).getNotification(0)?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString() == "Ticket $ticket" })
        }
        val n = shadowOf(nm).getNotification(0)
        assertEquals("Aviso", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertNotNull(n.channelId?.let { nm.getNotificationChannel(it) }) // Android drops it otherwise
        val open = shadowOf(n.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, open.component!!.className)
        assertEquals("""{"ticket_id":"5500"}""", open.getStringExtra("data"))

        // tapped when Main is the process's first screen: the ticket's chat opens
        App.setCurrentActivity(null)
        Robolectric.buildActivity(MainActivity::class.java, open).setup()
        assertTrue(waitUntil { apps.nextStartedActivity?.component?.className == MovideskChatActivity::class.java.name })
    }
}
