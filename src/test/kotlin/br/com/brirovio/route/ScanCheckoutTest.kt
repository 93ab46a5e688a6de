/*
 * Runs the scan checkout at route 4301's HUB stop with the camera denied, so labels are typed into
 * the keyboard entry. arriveAtHub replays arrival on the route screen, through the instructions
 * page to ScanActivity, and waits until the HUB's jobs are stored in Room; each test calls it
 * after signIn. Volume states are read back through hubJobs, where status 1 marks a checked volume
 * and 0 an unchecked one. Locks are checked through the started LockedActivity and the lock
 * preferences.
 */
package br.com.brirovio.route

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import br.com.brirovio.R
import br.com.brirovio.app
import br.com.brirovio.idle
import br.com.brirovio.route.RouteDriverSteps.tap
import br.com.brirovio.view.ui.activity.InstructionsActivity
import br.com.brirovio.routePermissions
import br.com.brirovio.signIn
import br.com.brirovio.util.RoomDBHelper
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.activity.LockedActivity
import br.com.brirovio.view.ui.activity.ScanActivity
import br.com.brirovio.view.ui.activity.finishjob.FinishJobActivity
import br.com.brirovio.view.ui.activity.occurrence.OccurrenceActivity
import br.com.brirovio.view.ui.activity.renew.RouteInProgressActivity
import br.com.brirovio.view.ui.adapter.OrderAdapter
import br.com.brirovio.view.ui.fragment.checkout.ScanCheckoutFragment
import br.com.brirovio.waitUntil
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The checkout by scan at the route's first stop (the HUB pickup), opened by the arrival on the route in progress. */
@RunWith(RobolectricTestRunner::class)
class ScanCheckoutTest {
    private fun arriveAtHub(): ScanActivity {
        shadowOf(app).denyPermissions(android.Manifest.permission.CAMERA) // no camera here: the driver types the labels
        val rip = Robolectric.buildActivity(RouteInProgressActivity::class.java,
            Intent(app, RouteInProgressActivity::class.java).putExtra("routeId", 4301L)).setup().get()
        RouteDriverSteps.startLocationService()
        RouteDriverSteps.moveTo(-23.5288, -46.7296)
        waitUntil("route shown") { rip.findViewById<android.widget.TextView>(R.id.routeNumberText).text.toString() == "Rota #4301" }
        tap(rip.findViewById(R.id.arrivedButton))
        waitUntil("instructions opened") { shadowOf(rip).peekNextStartedActivity() != null }
        val instructions = RouteDriverSteps.follow(rip, InstructionsActivity::class.java)
        instructions.closeInstruction() // online, the HUB's instructions come before the scan
        // The scan's intent is taken from the instructions page, which starts it on close, and the
        // activity is built by hand from it.
        val scan = Robolectric.buildActivity(ScanActivity::class.java, shadowOf(instructions).nextStartedActivity).setup().get()
        // Waits for both the checkout fragment's view and the HUB's jobs, which every assertion
        // reads from Room.
        waitUntil("volumes listed") { fragment(scan).view != null && !hubJobs().isNullOrEmpty() }
        return scan
    }

    /**
     * The cast throws if jobContent holds any other fragment.
     */
    private fun fragment(scan: ScanActivity) = scan.supportFragmentManager.findFragmentById(R.id.jobContent) as ScanCheckoutFragment

    /**
     * Flattens the jobs of every order at route 4301, address 201 into one list of volumes; it is
     * empty until the checkout has stored them.
     */
    private fun hubJobs() = RoomDBHelper.appDatabase(app).routeCheckoutDAO().getOrderByRouteAndAddress(4301L, 201L).flatMap { it.jobs }

    /** The driver types a label on the scan's keyboard entry. */
    private fun type(scan: ScanActivity, code: String) {
        Thread.sleep(600) // the scan drops codes read within 500 ms (wall clock) of the previous one
        // tap only advances looper time, which the wall-clock check above does not see, hence the
        // real sleep before it.
        tap(scan.findViewById(R.id.barcodeKeyboard))
        val field = scan.findViewById<View>(R.id.enterBarcodeView).findViewById<EditText>(R.id.barcodeNumber)
        field.setText(code)
        // IME_ACTION_DONE submits the code as the keyboard's done key would.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()
    }

    @Test
    fun typedLabelsMarkTheirVolumesThenFinishHandsOver() {
        signIn(permissions = routePermissions)
        val scan = arriveAtHub()
        type(scan, "BR5001")
        waitUntil("BR5001 checked") { hubJobs().single { it.identification == "BR5001" }.status == 1 }
        assertTrue(hubJobs().any { it.status == 0 })
        val finish = fragment(scan).requireView().findViewById<View>(R.id.finishButton)
        // The finish button stays disabled while any HUB volume is still unchecked.
        assertTrue(!finish.isEnabled)
        type(scan, "BR5002")
        waitUntil("all checked") { hubJobs().all { it.status == 1 } }
        waitUntil("finish enabled") { finish.isEnabled }

        // Press and hold the finish button.
        finish.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4))
        // The finish screen is started for a result, with the HUB's address id 201 passed along.
        val next = shadowOf(scan).nextStartedActivityForResult
        assertEquals(FinishJobActivity::class.java.name, next.intent.component!!.className)
        assertEquals(201L, next.intent.getLongExtra("EXTRA_PARAM_ADDRESS_ID", 0))
    }

    private fun row(scan: ScanActivity, order: Long): View {
        val rv = fragment(scan).requireView().findViewById<RecyclerView>(R.id.volumesRecyclerView)
        val adapter = rv.adapter as OrderAdapter
        waitUntil("row of $order") { adapter.items.any { it.order.orderId == order } }
        // A RecyclerView creates no rows until it is measured and laid out. 1080 by 4000 px is
        // tall enough for findViewByPosition to return the row, and the !! fails if it still does
        // not.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        return rv.layoutManager!!.findViewByPosition(adapter.items.indexOfFirst { it.order.orderId == order })!!
    }

    @Test
    fun perOrderOccurrenceAndUndoingABeepAtTheHubLocks() {
        signIn(permissions = routePermissions)
        val scan = arriveAtHub()
        type(scan, "BR5001")
        waitUntil("BR5001 checked") { hubJobs().single { it.identification == "BR5001" }.status == 1 }

        // The occurrence is opened for order 5002 alone, with the HUB destination type.
        row(scan, 5002).findViewById<View>(R.id.volumeRowPartnerOccurrenceIndicator).performClick()
        shadowOf(scan).nextStartedActivity.let {
            assertEquals(OccurrenceActivity::class.java.name, it.component!!.className)
            assertEquals(5002L, it.getLongExtra("EXTRA_PARAM_ORDER_ID", 0))
            assertEquals("HUB", it.getStringExtra("EXTRA_PARAM_DESTINATION_TYPE"))
        }

        // The beeped tab: undoing BR5001's beep at a HUB locks the app.
        fragment(scan).requireView().findViewById<TabLayout>(R.id.scanTabLayout).getTabAt(1)!!.select()
        idle()
        row(scan, 5001).findViewById<View>(R.id.volumeRowPartnerCancelIndicator).performClick()
        idle()
        // The undo sets BR5001 back to unchecked, and the lock screen is started.
        assertEquals(0, hubJobs().single { it.identification == "BR5001" }.status)
        assertEquals(LockedActivity::class.java.name, shadowOf(scan).nextStartedActivity.component!!.className)
        assertLockMessage(R.string.blocked_canceled_bip_full)
    }

    @Test
    fun atTheHubAVolumeOfAnotherRouteLocksTheApp() {
        signIn(permissions = routePermissions)
        val scan = arriveAtHub()
        // BR5099 is not one of the HUB's volumes.
        type(scan, "BR5099")
        val started = mutableListOf<Intent>()
        // Each polled intent is kept, since nextStartedActivity removes it from the queue and the
        // lock screen need not be the first one started.
        waitUntil("locked") { shadowOf(scan).nextStartedActivity?.let { started += it }; started.any { it.component?.className == LockedActivity::class.java.name } }
        assertEquals(true, BrirovioSharedPref.appLocked.get())
        assertLockMessage(R.string.blocked_order_out_of_route_full)
        // The typed label is stored with the lock under its own key.
        assertEquals("BR5099", BrirovioSharedPref.pref.getString("PARAM_APP_LOCKED_IDENTIFIER", null))
    }

    /** The lock message as stored, shown as is on the lock screen and in the help ticket: no "%s" left in it. */
    private fun assertLockMessage(res: Int) = BrirovioSharedPref.pref.getString("PARAM_APP_LOCKED_MESSAGE", null)!!.let {
        assertTrue(it, it == app.getString(res) && "%" !in it)
    }
}
