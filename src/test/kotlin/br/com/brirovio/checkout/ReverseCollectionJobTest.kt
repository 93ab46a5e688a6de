/*
 * Drives two reverse-pickup checkouts under Robolectric, which starts no activities itself. Each
 * test seeds server state inside signIn's block and arrives at stop 3. It then opens each started
 * screen by hand and hands its result back to the reverse collection screen. The first test goes
 * through typing, photo, confirmation, recipient data and signature, then cuts the network to
 * check the pickup is queued and later sent. The second builds an inconsistent volume set and
 * walks the tutorial pages.
 */
package br.com.brirovio.checkout

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import br.com.brirovio.R
import br.com.brirovio.idlePastCamera
import br.com.brirovio.model.service.offline.ReversePickupManager
import br.com.brirovio.sent
import br.com.brirovio.routePermissions
import br.com.brirovio.signIn
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.activity.reversecollection.ConfirmReverseCollectActivity
import br.com.brirovio.view.ui.activity.reversecollection.ReverseCollectionActivity
import br.com.brirovio.view.ui.signature.SignatureActivity
import br.com.brirovio.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A button with this text in any window the app added (popups are windows of their own). */
private fun popupButton(text: String): View {
    // Every root view the window manager holds is flattened node-first by the local all();
    // lastOrNull takes the last matching TextView in that order, and on no match the error lists
    // window names and every text found.
    val g = android.view.WindowManagerGlobal.getInstance()
    fun all(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { p -> (0 until p.childCount).flatMap { all(p.getChildAt(it)) } } ?: emptyList())
    val views = g.viewRootNames.flatMap { all(g.getRootView(it)) }
    return views.lastOrNull { (it as? android.widget.TextView)?.text == text }
        ?: error("no '$text' in ${g.viewRootNames.toList()}: " + views.mapNotNull { (it as? android.widget.TextView)?.text })
}

@RunWith(RobolectricTestRunner::class)
class ReverseCollectionJobTest {

    /** At a reverse pickup with no label yet the driver types a package, photographs it, gives the recipient's data and signature; the pickup is submitted, and queued while the network is down. */
    @Test
    fun reverseCollectionTypedPackageWithPhotoIsSubmitted() {
        // Stops 0 to 2 are finished so arriving lands on stop 3, and its first job's
        // identification is blanked so the package has no label yet.
        signIn("11987654321", "senha123", permissions = routePermissions) {
            (0..2).forEach(::finishStop)
            stop(3).getAsJsonArray("jobs")[0].asJsonObject.addProperty("identification", "")
        }
        val (_, intent) = arrive()
        assertEquals(ReverseCollectionActivity::class.java.name, intent.component!!.className)
        val rc = open(ReverseCollectionActivity::class.java, intent)
        assertTrue(rc.findViewById<View>(R.id.fullScreenTutorialButton).isShown)
        hold(rc.findViewById(R.id.fullScreenTutorialButton))

        assertFalse(rc.findViewById<View>(R.id.barcodeNumber).isShown) // the typing panel opens from the keyboard button
        rc.findViewById<View>(R.id.barcodeKeyboard).performClick()
        assertTrue(rc.findViewById<View>(R.id.barcodeNumber).isShown)
        // Typing the code and sending Done submits it; after the clock advances the screen has
        // started the camera, whose intent next() picks up.
        rc.findViewById<EditText>(R.id.barcodeNumber).apply { setText("REV-0001"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        advance()
        val camera = next(rc)!!
        takePhoto(rc, camera)
        waitUntil("package photographed", step = ::idlePastCamera) { rc.findViewById<View>(R.id.confirmButton).isEnabled }

        hold(rc.findViewById(R.id.confirmButton))
        // Holding confirm shows this dialog; accepting it and 6.5 s of clock bring up a popup in a
        // window of its own, hence popupButton.
        val ready = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Tudo pronto?", shadowOf(ready).title.toString())
        ready.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        advance(6500)
        popupButton("Está certo!").performClick()
        advance()

        // Each started screen is opened by hand and its result handed to rc with result(), which
        // then starts the next: recipient data, then signature.
        val confirmIntent = next(rc)!!
        val confirm = open(ConfirmReverseCollectActivity::class.java, confirmIntent)
        confirm.findViewById<EditText>(R.id.tieName).setText("Marcos Dias")
        confirm.findViewById<EditText>(R.id.tieDocument).setText("12345678900")
        confirm.findViewById<EditText>(R.id.tieRelation).setText("Titular")
        hold(confirm.findViewById(R.id.agreeButton))
        result(rc, confirmIntent, confirm)

        val signIntent = next(rc)!!
        assertEquals(SignatureActivity::class.java.name, signIntent.component!!.className)
        val sign = open(SignatureActivity::class.java, signIntent)
        sign.findViewById<View>(R.id.finishButton).performClick()
        waitUntil("signed", step = ::idlePastCamera) { sign.isFinishing }
        result(rc, signIntent, sign)
        // The typed code must reach the identifier endpoint in exactly one request; this wait's
        // step does nothing between checks.
        waitUntil("the identifiers", step = {}) { sent("PUT /v3/identifier").isNotEmpty() }
        assertTrue(sent("PUT /v3/identifier").single().contains("REV-0001"))

        // The network drops before the pickup goes out: the collect still ends and the pickup waits in the queue.
        val api = System.getProperty("brirovio.api.url")
        // The .invalid domain never resolves, so later requests fail as network errors; finally
        // restores the address even if the wait times out.
        System.setProperty("brirovio.api.url", "http://nohost.invalid/")
        try {
            waitUntil("collect finished offline", step = ::idlePastCamera) { rc.isFinishing }
        } finally {
            System.setProperty("brirovio.api.url", api)
        }
        // Offline, the screen still ends with RESULT_OK, nothing reached the pickup endpoint, and
        // one entry waits in the stored queue.
        assertEquals(Activity.RESULT_OK, shadowOf(rc).resultCode)
        assertTrue(sent("POST /v3/transition/pickup").isEmpty())
        assertEquals(1, BrirovioSharedPref.pendingReversePickup.get()!!.entries.size)

        // Back online, the queue's retry (what its one-minute timer runs; Robolectric clears that timer between tests) submits it.
        ReversePickupManager.processPendingActions()
        waitUntil("queued pickup sent", step = ::idlePastCamera) { stop(3).getAsJsonArray("jobs")[0].asJsonObject["state"].asString == "PickedUp" }
        val pickup = sent("POST /v3/transition/pickup").single()
        assertTrue(pickup.contains("Marcos Dias") && pickup.contains("7005"))
    }

    /** A fixed-volume reverse pickup whose later volume already carries a label is inconsistent: the error and the three tutorial pages are shown. */
    @Test
    fun inconsistentReverseVolumesShowTheTutorialPages() {
        // Stop 3 gets fixed volumes and a second job copied from the first with new ids; only the
        // first job's label is blanked, so one volume is labelled and one is not.
        signIn("11987654321", "senha123", permissions = routePermissions) {
            (0..2).forEach(::finishStop)
            stop(3).addProperty("dynamicVolume", false)
            val jobs = stop(3).getAsJsonArray("jobs")
            jobs.add(jobs[0].asJsonObject.deepCopy().apply { addProperty("id", 7006); addProperty("itemId", 17006) })
            jobs[0].asJsonObject.addProperty("identification", "")
        }
        val rc = open(ReverseCollectionActivity::class.java, arrive().second)
        hold(rc.findViewById(R.id.fullScreenTutorialButton))
        val pager = rc.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
        assertEquals(3, pager.adapter!!.count)
        (0..2).forEach { pager.currentItem = it; idlePastCamera() }
        assertTrue(br.com.brirovio.screenText(rc).contains("Coleta reversa com volumes inconsistentes"))
    }
}
