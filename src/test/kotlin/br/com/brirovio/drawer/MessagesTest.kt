/*
 * Follows one unread message from the drawer to its detail screen and back, checking the read
 * request, the unread count and the drawer badge. The seeded message body gets an e-mail address
 * and an HTML link. After a rotation the detail screen must still show both as URL spans in text
 * order, with LinkMovementMethod set. Pausing and resuming Main afterwards makes it reload the
 * count that drives the badge.
 */
package br.com.brirovio.drawer

import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.ListView
import android.widget.TextView
import br.com.brirovio.Backend
import br.com.brirovio.R
import br.com.brirovio.model.entity.ui.DrawerBean
import br.com.brirovio.view.ui.activity.MainActivity
import br.com.brirovio.view.ui.activity.MessageDetailActivity
import br.com.brirovio.waitUntil
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    @Test
    fun openingUnreadMessageMarksItReadAndClearsBadge() {
        signIn()
        // Index 1 is the unread message the test opens; its new body holds an address and an
        // anchor so link handling can be checked.
        seedDriver().getAsJsonArray("messages")[1].asJsonObject.addProperty("body",
            "Há rotas extras disponíveis para amanhã cedo. Dúvidas: suporte@brirovio.example. <a href=\"https://brirovio.example/rotas\">Veja as rotas</a>")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val a = main.get()
        a.tapDrawer(DrawerBean.Messages)
        assertTrue(waitUntil { a.viewWithText("Novas rotas na Zona Sul") != null && a.viewWithText("Bem-vindo à Brirovio") != null })
        // Before opening, exactly one message is unread.
        assertEquals(1, DrawerBean.Messages.countNotification)

        a.viewWithText("Novas rotas na Zona Sul")!!.rowOf().performClick()
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(MessageDetailActivity::class.java.name, intent.component!!.className)
        // Robolectric does not launch the started intent, so it is handed to a new controller to
        // build the detail screen.
        val controller = Robolectric.buildActivity(MessageDetailActivity::class.java, intent).setup()
        // the phone turns: the new screen shows the same message, its address and its own link both clickable
        val landscape = android.content.res.Configuration(controller.get().resources.configuration).apply { orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE }
        val detail = controller.configurationChange(landscape).get()
        assertEquals("Novas rotas na Zona Sul", detail.findViewById<TextView>(R.id.textTitle).text.toString())
        val body = detail.findViewById<TextView>(R.id.textMessage)
        assertTrue(body.text.contains("rotas extras") && body.movementMethod is LinkMovementMethod)
        assertEquals(listOf("mailto:suporte@brirovio.example", "https://brirovio.example/rotas"),
            (body.text as Spanned).let { t -> t.getSpans(0, t.length, URLSpan::class.java).sortedBy { t.getSpanStart(it) }.map { it.url } })
        assertTrue(waitUntil { serverSaw("PUT /v1/driver/notification") })
        val msg = Backend.server.state().getAsJsonArray("drivers")[0].asJsonObject.getAsJsonArray("messages")[1].asJsonObject
        // The server must now store the message as read.
        assertEquals("readed", msg.get("status").asString)

        // back on Main the count is reloaded and the badge goes away
        detail.finish()
        main.pause().resume()
        assertTrue(waitUntil { DrawerBean.Messages.countNotification == 0 })
        val list = a.findViewById<ListView>(R.id.ul_drawer_listview)
        // The drawer row at position 1 must hide its badge once the count is zero.
        assertEquals(android.view.View.GONE, list.adapter.getView(1, null, list).findViewById<android.view.View>(R.id.drawer_notification).visibility)
    }
}
