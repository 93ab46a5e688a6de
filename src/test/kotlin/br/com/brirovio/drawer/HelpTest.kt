/*
 * Covers the help area. Sending an occurrence creates a support ticket and opens the chat screen,
 * a second send while the stored ticket is still open reuses it, and the chat sends text and a
 * picture. Reuse depends on the ticket id and time kept in the brirovio shared preferences. The
 * second test writes those values directly for a recent ticket whose last action is resolved and
 * expects a new ticket instead. Requests are checked by prefix against the test server's request
 * log.
 */
package br.com.brirovio.drawer

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import br.com.brirovio.Backend
import br.com.brirovio.R
import br.com.brirovio.idle
import br.com.brirovio.model.entity.ui.DrawerBean
import br.com.brirovio.view.ui.activity.FaqActivity
import br.com.brirovio.view.ui.activity.MainActivity
import br.com.brirovio.view.ui.activity.movidesk.MovideskChatActivity
import br.com.brirovio.view.ui.activity.movidesk.MovideskTicketListActivity
import br.com.brirovio.waitUntil
import com.stfalcon.chatkit.messages.MessageInput
import com.vansuita.pickimage.bean.PickResult
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HelpTest {
    /**
     * Selects spinner position 1, the subject the ticket request is expected to carry. later()
     * lets delayed work and the tap guard pass before the send tap.
     */
    private fun sendTicket(a: MainActivity, message: String) {
        a.tapDrawer(DrawerBean.Help)
        a.findViewById<Spinner>(R.id.occurrenciesSpinner).setSelection(1); idle()
        a.findViewById<View>(R.id.edit_ticket_message).type(message)
        later()
        a.findViewById<View>(R.id.sendOccurrencyButton).performClick()
    }

    @Test
    fun ticketIsCreatedThenReusedChatRepliesAndSendsPicture() {
        signIn()
        val a = openMain()
        sendTicket(a, "Não consigo iniciar a rota")
        // peek leaves the intent queued, so nextStartedActivity below can still take it.
        assertTrue(waitUntil { shadowOf(a).peekNextStartedActivity() != null })
        val chatIntent = shadowOf(a).nextStartedActivity
        assertEquals(MovideskChatActivity::class.java.name, chatIntent.component!!.className)
        // single() also asserts that exactly one ticket creation was logged.
        val created = Backend.server.requests().single { it.startsWith("POST /v1/ticket") }
        assertTrue(created.contains("Rotas") && created.contains("Não consigo iniciar a rota"))

        // a second subject within the ticket time reuses the open ticket
        a.tapDrawer(DrawerBean.Route)
        sendTicket(a, "Outra dúvida")
        assertTrue(waitUntil { shadowOf(a).peekNextStartedActivity() != null })
        assertEquals(1, Backend.server.requests().count { it.startsWith("POST /v1/ticket") })

        val chat = Robolectric.buildActivity(MovideskChatActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        assertTrue(chat.findViewById<RecyclerView>(R.id.messagesList).adapter!!.itemCount >= 1)
        val input = chat.findViewById<MessageInput>(R.id.input)
        input.inputEditText.setText("Segue a foto")
        (input as ViewGroup).getChildAt(2).performClick()
        assertTrue(waitUntil { Backend.server.requests().any { it.startsWith("POST /v1/action") && it.contains("Segue a foto") } })
        // onPickResult is called directly with a 4x4 bitmap, which skips the image picker.
        chat.onPickResult(PickResult(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), null, null))
        assertTrue(waitUntil { serverSaw("POST /v1/upload") })

        a.tapDrawer(DrawerBean.Help)
        later()
        a.findViewById<View>(R.id.viewTicketsButton).performClick()
        val listIntent = shadowOf(a).nextStartedActivity
        assertEquals(MovideskTicketListActivity::class.java.name, listIntent.component!!.className)
        val tickets = Robolectric.buildActivity(MovideskTicketListActivity::class.java, listIntent).setup().get()
        // The ticket list loads asynchronously and is expected to reach two entries.
        assertTrue(waitUntil { tickets.findViewById<RecyclerView>(R.id.recyclerview).adapter?.itemCount == 2 })

        a.findViewById<View>(R.id.viewFaqButton).performClick()
        val faq = shadowOf(a).nextStartedActivity
        assertEquals(FaqActivity::class.java.name, faq.component!!.className)
        Robolectric.buildActivity(FaqActivity::class.java, faq).setup()
    }

    @Test
    fun recentTicketThatWasAnsweredAndClosedIsNotReused() {
        signIn()
        val a = openMain()
        // the seed's ticket 5500 was opened a minute ago, but its last action is "Resolvido"
        a.getSharedPreferences("brirovio", 0).edit().putString("PARAM_APP_IS_ALREADY_OPEN_TICKET_ID", "5500")
            .putLong("PARAM_APP_IS_ALREADY_OPEN_TICKET_TIME", System.currentTimeMillis() - 60_000).commit()
        // commit() writes synchronously, so the id and the time one minute back are in place when
        // the send decides whether to reuse ticket 5500.
        sendTicket(a, "Nova dúvida")
        assertSaw("POST /v1/ticket")
        // Gives any late second ticket request time to arrive before the count is checked.
        settle()
        assertEquals(1, Backend.server.requests().count { it.startsWith("POST /v1/ticket") })
        // The stored id must have moved on from the resolved ticket.
        assertNotEquals("5500", a.getSharedPreferences("brirovio", 0).getString("PARAM_APP_IS_ALREADY_OPEN_TICKET_ID", ""))
        assertEquals(MovideskChatActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }
}
