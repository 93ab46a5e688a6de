/*
 * Runs the checkout flows of route 4301 end to end against the fake backend's JSON state. Each
 * test signs in with a block that edits that state first, such as the route's driver, the bypass
 * flags and the instructions. The test then arrives at the stop and opens the screen that arrival
 * starts. Each later screen is followed through next() and open(), and result() hands a finished
 * screen's result back to the one that started it. The results are then read from the server: job
 * states, the transition log and blocks. The three flows are an app-light pickup, a delivery with
 * form, signature and receipt, and a blocking occurrence that ends in the occurrence lock.
 */
package br.com.brirovio.checkout

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import br.com.brirovio.Backend
import br.com.brirovio.R
import br.com.brirovio.idlePastCamera
import br.com.brirovio.sent
import br.com.brirovio.routePermissions
import br.com.brirovio.signIn
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.activity.AppLightDeliveryActivity
import br.com.brirovio.view.ui.activity.AppLightPickupActivity
import br.com.brirovio.view.ui.activity.finishjob.FinishJobActivity
import br.com.brirovio.view.ui.activity.occurrence.OccurrenceActivity
import br.com.brirovio.view.ui.activity.occurrence.OcurrenceLockedActivity
import br.com.brirovio.view.ui.camera.CameraActivity
import br.com.brirovio.view.ui.receipt.ReceiptActivity
import br.com.brirovio.waitUntil
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CheckoutJobsTest {

    /**
     * Jobs are read from the live backend state each time, so the states that transitions write
     * show up. first() throws if no destination holds the id.
     */
    private fun job(id: Long) = route4301().getAsJsonArray("destinations").flatMap { it.asJsonObject.getAsJsonArray("jobs") }
        .map { it.asJsonObject }.first { it["id"].asLong == id }

    /** A trusted driver at the HUB confirms every order at once and finishes; the pickup reaches the server. */
    @Test
    fun appLightPickupChecksAllAndFinishes() {
        // The route is given to this driver and the pickup bypass is set. Instructions are
        // removed, so arrival opens the app-light pickup at once.
        signIn("11955554444", "senha789", permissions = routePermissions) {
            route4301().addProperty("driver", "11955554444")
            route4301().getAsJsonObject("bypass").addProperty("process_beep_pickup", true)
            Backend.server.state().remove("instructions") // instructions would open first, then the scan
        }
        // The first element of the pair stays open during the flow and is finished at the end.
        val (rip, intent) = arrive()
        assertEquals(AppLightPickupActivity::class.java.name, intent.component!!.className)
        val pickup = open(AppLightPickupActivity::class.java, intent)
        // One tap confirms every order on the screen.
        pickup.findViewById<View>(R.id.appLightCheckAllOrders).performClick()
        idlePastCamera()
        hold(pickup.findViewById(R.id.applightPickupFinish))
        val finishIntent = next(pickup)!!
        val finish = open(FinishJobActivity::class.java, finishIntent)
        waitUntil("finish job done", step = ::idlePastCamera) { finish.isFinishing }
        // FinishJobActivity must close by itself with RESULT_OK before its result is passed to the
        // pickup screen.
        assertEquals(Activity.RESULT_OK, shadowOf(finish).resultCode)
        result(pickup, finishIntent, finish)
        assertTrue(pickup.isFinishing)
        // Both jobs of the stop must reach PickedUp on the server.
        waitUntil("pickup sent", step = ::idlePastCamera) { job(7001)["state"].asString == "PickedUp" && job(7002)["state"].asString == "PickedUp" }
        // A single pickup transition must name both jobs.
        assertTrue(sent("POST /v3/transition").any { it.contains("\"pickup\"") && it.contains("7001") && it.contains("7002") })
        rip.finish()
    }

    /** The delivery's text, number and signature inputs are sent, then the receipt screen opens (also the trusted driver's delivery branch). */
    @Test
    fun finishJobSendsDeliveryInputsThenOpensReceipt() {
        signIn("11955554444", "senha789", permissions = routePermissions) {
            route4301().addProperty("driver", "11955554444")
            route4301().getAsJsonObject("bypass").addProperty("process_beep_delivery", true)
            finishStop(0)
        }
        val (_, intent) = arrive()
        assertEquals(AppLightDeliveryActivity::class.java.name, intent.component!!.className)
        val delivery = open(AppLightDeliveryActivity::class.java, intent)
        // Tapping row 0's check indicator confirms the delivery's volume.
        tapInRow(delivery.findViewById<RecyclerView>(R.id.applightDeliveryItemsRecyclerView), 0, R.id.volumeRowPartnerCheckIndicator)
        hold(delivery.findViewById(R.id.applightDeliveryFinish))
        val finishIntent = next(delivery)!!
        val finish = open(FinishJobActivity::class.java, finishIntent)
        // The form is built at run time, so the test waits for its two fields, name then document.
        waitUntil("name and document asked", step = ::idlePastCamera) { finish.findViewById<ViewGroup?>(R.id.layout_array_content)?.childCount == 2 }
        val fields = finish.findViewById<ViewGroup>(R.id.layout_array_content)
        fields.getChildAt(0).findViewById<EditText>(R.id.tieFieldEdit).setText("Carlos Pereira")
        fields.getChildAt(1).findViewById<EditText>(R.id.tieFieldEdit).setText("12345678900")
        finish.findViewById<View>(R.id.nextButton).performClick()
        idlePastCamera()
        waitUntil("signature asked", step = ::idlePastCamera) { finish.findViewById<View?>(R.id.gestureOverlayView) != null }
        // Finish is pressed without drawing, yet the signature sent below still exceeds 100
        // characters.
        finish.findViewById<View>(R.id.finishButton).performClick()
        waitUntil("finish job done", step = ::idlePastCamera) { finish.isFinishing }
        result(delivery, finishIntent, finish)
        val receipt = next(delivery)!!
        assertEquals(ReceiptActivity::class.java.name, receipt.component!!.className)
        // The receipt screen must get the delivered job's id list, [7003].
        assertEquals(arrayListOf(7003L), receipt.getSerializableExtra(ReceiptActivity.JOB_ID_LIST))
        waitUntil("delivery sent", step = ::idlePastCamera) { job(7003)["state"].asString == "Delivered" }
        // The newest transition entry is taken, its body after the first line break is parsed, and
        // its first element is read.
        val sent = JsonParser.parseString(sent("POST /v3/transition").last().substringAfter("\n")).asJsonArray[0].asJsonObject
        assertEquals("delivery", sent["name"].asString)
        // The sent data becomes a field-to-value map, and a repeated field keeps its last value.
        val data = sent.getAsJsonArray("data").associate { it.asJsonObject["field"].asString to it.asJsonObject["value"].asString }
        assertEquals("Carlos Pereira", data["customerName"])
        assertEquals("12345678900", data["customerDoc"])
        assertTrue(data["signature"]!!.length > 100)
        // Location and issue date are sent although the form never asked for them.
        assertTrue(data["latlong"]!!.contains(", ") && data["issueDate"]!!.isNotBlank()) // filled by the app, not asked
    }

    /** A blocking occurrence (customer not found, with photo) is sent and the driver is locked out. */
    @Test
    fun blockingOccurrenceLocksTheDriver() {
        signIn("11987654321", "senha123", permissions = routePermissions) {
            route4301().getAsJsonObject("bypass").addProperty("process_beep_delivery", true)
            finishStop(0)
        }
        val (_, intent) = arrive()
        val delivery = open(AppLightDeliveryActivity::class.java, intent)
        // The occurrence indicator of row 0 opens the occurrence screen.
        tapInRow(delivery.findViewById<RecyclerView>(R.id.applightDeliveryItemsRecyclerView), 0, R.id.volumeRowPartnerOccurrenceIndicator)
        val occIntent = next(delivery)!!
        val occ = open(OccurrenceActivity::class.java, occIntent)
        // The spinner counts as loaded only once it holds more than one entry.
        waitUntil("occurrences loaded", step = ::idlePastCamera) { (occ.findViewById<Spinner>(R.id.occurrenciesSpinner).adapter?.count ?: 0) > 1 }
        val spinner = occ.findViewById<Spinner>(R.id.occurrenciesSpinner)
        // The entry is chosen by its label, so its position in the list does not matter.
        val pos = (0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == "Cliente não encontrado" }
        spinner.setSelection(pos)
        idlePastCamera()
        advance()
        occ.findViewById<View>(R.id.sendOccurrencyButton).performClick()
        idlePastCamera()
        // Sending this occurrence requires a photo, so the camera screen is started next.
        val camera = next(occ)!!
        assertEquals(CameraActivity::class.java.name, camera.component!!.className)
        takePhoto(occ, camera)
        // After the photo, the occurrence screen closes, and its result then goes back to the
        // delivery.
        assertTrue(occ.isFinishing)
        result(delivery, occIntent, occ)
        hold(delivery.findViewById(R.id.applightDeliveryFinish))
        val finishIntent = next(delivery)!!
        val finish = open(FinishJobActivity::class.java, finishIntent)
        // Finishing with a blocking occurrence sets the occurrence lock flag.
        waitUntil("occurrence locked", step = ::idlePastCamera) { BrirovioSharedPref.appOccurrenceLocked.get() == true }
        assertEquals("CustomerNotFound", job(7003)["state"].asString)
        // The server must record the job as CustomerNotFound and hold a block for 7003.
        assertTrue(Backend.server.state().getAsJsonObject("blocks").has("7003"))
        val started = mutableListOf<String?>()
        // Each poll drains every intent started so far, because the lock screen need not be the
        // first one started.
        waitUntil("lock screen", step = ::idlePastCamera) { generateSequence { next(finish) }.forEach { started += it.component?.className }; OcurrenceLockedActivity::class.java.name in started }
    }
}
