/*
 * Walks through the closure screens against the seeded driver data: the list, the year filter, a
 * balance's entries, a dispute with a camera photo, accepting an answered dispute and an invoice
 * upload. The test edits the seed before opening Main, then moves through RecyclerView rows while
 * checking the closure NavHostFragment's controller for the current screen. After each action it
 * polls both the screen and the JSON read through balance() and seedDriver(). Camera and
 * document-picker results are delivered through Robolectric's shadow activity, so no real activity
 * runs.
 */
package br.com.brirovio.drawer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import br.com.brirovio.Backend
import br.com.brirovio.R
import br.com.brirovio.idle
import br.com.brirovio.model.entity.ui.DrawerBean
import br.com.brirovio.screenText
import br.com.brirovio.view.ui.camera.CameraCaptureResult
import br.com.brirovio.waitUntil
import com.google.gson.JsonNull
import java.io.File
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClosureTest {
    /**
     * Flattens the first closure's balances and their subItems, one level deep, and picks the one
     * with this id; first throws when none matches.
     */
    private fun balance(id: Int) = seedDriver().getAsJsonArray("closures")[0].asJsonObject.getAsJsonArray("balances").map { it.asJsonObject }
        .flatMap { listOf(it) + it.getAsJsonArray("subItems").map { s -> s.asJsonObject } }.first { it.get("id").asInt == id }

    @Test
    fun closureByYearToDisputeAcceptAndInvoiceUpload() {
        signIn()
        balance(9010).add("route_id", JsonNull.INSTANCE)  // a balance without route opens its details directly
        seedDriver().getAsJsonArray("closures").add(com.google.gson.JsonParser.parseString(  // a state this app does not know
            """{"id":760,"state":"Arquivado","start":"01/09/2025","start_month":"Setembro/2025","total_value":-35.5,"total_routes":3,"total_services":7,"balances":[]}"""))
        val a = openMain()
        a.tapDrawer(DrawerBean.Closure)
        val nav = (a.supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.findFragmentById(R.id.closureMainNavHost) as NavHostFragment).navController
        fun list(id: Int) = a.findViewById<RecyclerView>(id)
        // Two seeded closures plus the added one with the unknown state make three rows.
        assertTrue(waitUntil { list(R.id.closureRecyclerView).adapter?.itemCount == 3 })
        assertTrue(waitUntil { list(R.id.closureRecyclerView).findViewHolderForAdapterPosition(1) != null })
        assertFalse(list(R.id.closureRecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.closureRoutesTitle).isShown)  // paid: no routes/services
        // Row 2 may be off screen, so the list scrolls before its view holder is read.
        list(R.id.closureRecyclerView).scrollToPosition(2); idle()
        assertTrue(waitUntil { list(R.id.closureRecyclerView).findViewHolderForAdapterPosition(2) != null })
        list(R.id.closureRecyclerView).findViewHolderForAdapterPosition(2)!!.itemView.let { row ->  // still shows its month and counts
            assertEquals(listOf("Setembro/2025", "3", "7"), listOf(R.id.closureMonth, R.id.closureRoutesValue, R.id.closureServicesValue).map { row.findViewById<android.widget.TextView>(it).text.toString() })
        }

        a.findViewById<View>(R.id.closureListFilter).performClick(); idle()
        val years = latestDialog()!!.listView
        // The row is found by its text, so the dialog's order of years does not matter; first
        // throws if that year is missing.
        val y2026 = (0 until years.adapter.count).first { years.adapter.getItem(it) == "2026" }
        // performItemClick needs a row view, so one is built from the adapter for that position.
        years.performItemClick(years.adapter.getView(y2026, null, years), y2026, y2026.toLong()); idle()
        // Choosing a year reloads the list from the resume endpoint, which returns one closure for
        // it.
        assertTrue(waitUntil { serverSaw("GET /v1/closure/resume?year=2026") && list(R.id.closureRecyclerView).adapter?.itemCount == 1 })

        list(R.id.closureRecyclerView).tapRow(0)
        assertEquals(R.id.navClosureDetails, nav.currentDestination!!.id)
        // On failure, the recorded requests and the screen text become the assertion message.
        assertTrue(Backend.server.requests().toString() + screenText(a), waitUntil { list(R.id.closureDetailsRecyclerView)?.adapter?.itemCount == 2 })
        list(R.id.closureDetailsRecyclerView).tapRow(0)                      // Rota 3950 → its entries
        assertTrue(screenText(a), waitUntil { list(R.id.closureBalanceDetailsRecyclerView)?.adapter?.itemCount == 2 })  // base value is the header
        list(R.id.closureBalanceDetailsRecyclerView).tapRow(0)               // delivery entry → details
        a.findViewById<View>(R.id.closureBalanceDetailsDispute).performClick(); idle()

        assertTrue(waitUntil { serverSaw("GET /v1/closure/contest-motives") })
        assertFalse(a.findViewById<View>(R.id.closureCreateDisputeFinish).isEnabled)  // nothing to send yet
        a.findViewById<View>(R.id.closureCreateDisputeType).type("Valor incorreto")
        a.findViewById<View>(R.id.closureCreateDisputeEt).type("Entrega feita e não paga")
        // The attachment comes back as the camera activity's result: a CameraCaptureResult under
        // CAPTURE_RESULT_KEY, wrapping a three-byte file.
        a.findViewById<View>(R.id.closureCreateDisputeAttachFile).performClick(); idle()
        val cam = shadowOf(a).nextStartedActivity
        val photo = File.createTempFile("doc", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(a).receiveResult(cam, Activity.RESULT_OK, Intent().putExtra("CAPTURE_RESULT_KEY", CameraCaptureResult(photo))); idle()
        a.findViewById<View>(R.id.closureCreateDisputeFinish).performClick()
        // Sending the dispute must change balance 9003's status and store the photo as the
        // dispute's document.
        assertTrue(waitUntil { balance(9003).get("status").asString == "blnc.dsp_entt" })
        assertTrue(balance(9003).getAsJsonArray("disputes")[0].asJsonObject.has("document"))
        assertTrue(waitUntil { a.findViewById<View>(R.id.closureCreateDisputeSuccessNext)?.isShown == true })
        a.findViewById<View>(R.id.closureCreateDisputeSuccessNext).performClick(); idle()
        assertEquals(R.id.navClosureDetails, nav.currentDestination!!.id)

        list(R.id.closureDetailsRecyclerView).tapRow(1)                      // the answered dispute → accept it
        assertTrue(waitUntil { serverSaw("GET /v1/closure/contest-details?id=9010") })
        a.findViewById<View>(R.id.closureBalanceDetailsEndDispute).performClick()
        assertTrue(waitUntil { balance(9010).get("status").asString == "blnc.fnsd" })
        // Pops until the details screen is current; popBackStack returns false once nothing is
        // left to pop, which also ends the loop.
        while (nav.currentDestination!!.id != R.id.navClosureDetails && nav.popBackStack()) idle()

        a.findViewById<View>(R.id.closureDetailsInvoiceUpload).performClick(); idle()
        a.findViewById<View>(R.id.closureInvoiceUploadFileBt).performClick(); idle()
        val pick = shadowOf(a).nextStartedActivity
        // The invoice must be picked through ACTION_OPEN_DOCUMENT, answered here with a file Uri
        // to a small PDF.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.action)
        val pdf = File.createTempFile("nota", ".pdf").apply { writeText("%PDF-1.4 nota") }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        assertTrue(waitUntil { a.findViewById<View>(R.id.closureInvoiceUploadFileNext).isEnabled })
        a.findViewById<View>(R.id.closureInvoiceUploadFileNext).performClick(); idle()
        a.findViewById<View>(R.id.closureInvoiceUploadValueEt).type("185075")
        a.findViewById<View>(R.id.closureInvoiceUploadValueNext).performClick()
        // Sending the file and the value must move the first closure to NF_Sent.
        assertTrue(waitUntil { seedDriver().getAsJsonArray("closures")[0].asJsonObject.get("state").asString == "NF_Sent" })
    }
}
