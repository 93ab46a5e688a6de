/*
 * Drives RouteInProgressActivity for route 4301 under Robolectric against the test backend. Each
 * test signs in, edits the route JSON the server holds, opens the screen through open, then taps
 * views and checks started intents, sent requests and job states on the server. open builds the
 * activity, creates the location service the app asked for and only then feeds a GPS fix, since a
 * fix sent before the service exists never reaches the app. Edits made before open shape what the
 * screen first loads. The last test edits the route after open and then syncs through the refresh
 * dialog before checking the result.
 */
package br.com.brirovio.route

import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import br.com.brirovio.R
import br.com.brirovio.app
import br.com.brirovio.idle
import br.com.brirovio.route.RouteDriverSteps.tap
import br.com.brirovio.model.entity.api.renew.Destination
import br.com.brirovio.screenText
import br.com.brirovio.screenshot
import br.com.brirovio.sent
import br.com.brirovio.routePermissions
import br.com.brirovio.signIn
import br.com.brirovio.util.FloatingService
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.activity.ChooseHelpSubjectActivity
import br.com.brirovio.view.ui.activity.InstructionsActivity
import br.com.brirovio.view.ui.activity.MainActivity
import br.com.brirovio.view.ui.activity.ScanActivity
import br.com.brirovio.view.ui.activity.orderdetail.OrderDetailActivity
import br.com.brirovio.view.ui.activity.renew.RouteInProgressActivity
import br.com.brirovio.view.ui.fragment.renew.DestinationsFragment
import br.com.brirovio.view.ui.receipt.ReceiptActivity
import br.com.brirovio.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The route in progress, as the in-progress tab opens it (extra routeId). */
@RunWith(RobolectricTestRunner::class)
class RouteInProgressTest {
    /**
     * Builds the screen with the routeId extra and places the driver at lat/lng. It returns only
     * once the header shows the route number, so callers can read the other views at once. The
     * position matters: the arrive test opens far from the stop to see the button disabled.
     */
    private fun open(lat: Double, lng: Double): RouteInProgressActivity {
        val rip = Robolectric.buildActivity(RouteInProgressActivity::class.java,
            Intent(app, RouteInProgressActivity::class.java).putExtra("routeId", 4301L)).setup().get()
        RouteDriverSteps.startLocationService()
        RouteDriverSteps.moveTo(lat, lng)
        waitUntil("route shown") { text(rip, R.id.routeNumberText) == "Rota #4301" }
        return rip
    }

    /**
     * Yields null when the view is absent, so a waitUntil comparing it keeps polling instead of
     * throwing.
     */
    private fun text(a: android.app.Activity, id: Int) = a.findViewById<TextView>(id)?.text?.toString()

    /**
     * Reads job i of stop index stop from the server's copy of the route, so assertions see what
     * the app posted rather than what the screen shows. Index 0 is the HUB pickup.
     */
    private fun job(server: stubs.backend.BackendServer, stop: Int, i: Int = 0) =
        RouteDriverSteps.route(server, 4301).getAsJsonArray("destinations")[stop].asJsonObject.getAsJsonArray("jobs")[i].asJsonObject

    @Test
    fun stopsPauseResumeHelpAndArriveOpensTheScan() {
        val server = signIn(permissions = routePermissions)
        RouteDriverSteps.route(server, 4301).getAsJsonObject("bypass").addProperty("driver_blocking", true) // pausing is allowed on this route
        val rip = open(-23.5288, -46.7296)
        // The address line carries more after a " •" separator; only the part before it is
        // compared.
        assertEquals("Avenida Doutor Gastão Vidigal, 1946", text(rip, R.id.addressText)!!.substringBefore(" •"))

        // Pausing the HUB stop (after confirming) pauses each of its jobs; the next stop comes up.
        tap(rip.findViewById(R.id.pauseResumeButton))
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Both HUB jobs are checked on the server, so the pause is known to have reached the
        // backend for each job, not only the first.
        waitUntil("paused") { job(server, 0, 0).get("state").asString == "Paused" && job(server, 0, 1).get("state").asString == "Paused" }
        waitUntil("next stop") { text(rip, R.id.addressText)!!.startsWith("Avenida Brigadeiro Faria Lima, 3477") }

        // The stops list; the paused stop is resumed from there.
        tap(rip.findViewById(R.id.destinationsButton))
        // The list fragment is added asynchronously; waiting until it is resumed ensures its view
        // exists before screenText reads it.
        waitUntil("stops listed") { rip.supportFragmentManager.fragments.any { it is DestinationsFragment && it.isResumed } }
        val stops = screenText(rip)
        listOf("Rua Joaquim Floriano", "Rua Tabapuã", "Avenida Brigadeiro Faria Lima").forEach { assertTrue(it, stops.contains(it)) }
        val list = rip.supportFragmentManager.fragments.first { it is DestinationsFragment }.requireView()
        tap(list.findViewById(R.id.pauseResumeDestinationsButton))
        waitUntil("resumed") { job(server, 0, 0).get("state").asString == "InProgress" && job(server, 0, 1).get("state").asString == "InProgress" }
        // Back removes the stops list so the route screen's own buttons are shown again for the
        // next tap; idle runs the pending transaction.
        rip.onBackPressed(); idle()

        tap(rip.findViewById(R.id.helpButton))
        // nextStartedActivity removes the intent from the queue, so the follow calls below only
        // see activities started after this one.
        assertEquals(ChooseHelpSubjectActivity::class.java.name, shadowOf(rip).nextStartedActivity.component!!.className)

        // The HUB's orders have instructions (order 5002): the instructions page, with the session header.
        tap(rip.findViewById(R.id.instructions))
        val page = RouteDriverSteps.follow(rip, InstructionsActivity::class.java)
        val web = shadowOf(page.findViewById<android.webkit.WebView>(R.id.instructions_webview))
        // The URL carries the pickup type and the HUB order; the Authorization header must equal
        // the stored session token exactly.
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.endsWith("v4/orders/instruction/page?type=Pickup&orders=5002"))
        assertEquals(BrirovioSharedPref.authToken.get(), web.lastAdditionalHttpHeaders["Authorization"])
        page.closeInstruction() // the page's "close" (JS bridge Android.closeInstruction)
        assertTrue(page.isFinishing)

        // The resumed HUB is the stop again. Arrive: the arrival is posted and, online, the
        // instructions come first, in place of the checkout; closing them opens the scan checkout.
        tap(rip.findViewById(R.id.arrivedButton))
        // peekNextStartedActivity leaves the intent queued, so follow can still take it on the
        // next line.
        waitUntil("instructions opened") { shadowOf(rip).peekNextStartedActivity() != null }
        val instead = RouteDriverSteps.follow(rip, InstructionsActivity::class.java)
        // With true as the default, this passes only when the extra is present and set to false.
        assertFalse(instead.intent.getBooleanExtra("skipAction", true))
        instead.closeInstruction()
        // The scan is started for a result by the instructions page, not by the route screen, so
        // its intent is read from that page's shadow.
        val scan = shadowOf(instead).nextStartedActivityForResult
        assertEquals(10500, scan.requestCode)
        assertEquals(ScanActivity::class.java.name, scan.intent.component!!.className)
        // 201 is the address id that ScanCheckoutTest also uses to read the HUB's orders.
        assertEquals(201L, scan.intent.getLongExtra("EXTRA_PARAM_ADDRESS_ID", 0))
        waitUntil("arrival posted") { sent("POST /v1/arrivedTime").isNotEmpty() }
        // single() fails if the arrival was posted more than once; the body must list both HUB job
        // ids, 7001 and 7002.
        assertTrue(sent("POST /v1/arrivedTime").single().contains("\"jobIds\":[7001,7002]"))
    }

    @Test
    fun atADeliveryStopTheDriverCallsTheClientAndChoosesANavigator() {
        val server = signIn(permissions = routePermissions)
        RouteDriverSteps.route(server, 4301).getAsJsonArray("destinations")[0].asJsonObject.let { hub -> // the HUB pickup was checked out before
            hub.addProperty("state", "Finished")
            // With the HUB finished and its jobs picked up, the next stop becomes current, so the
            // call and navigate buttons below belong to a delivery stop.
            hub.getAsJsonArray("jobs").forEach { it.asJsonObject.addProperty("state", "PickedUp") }
        }
        val rip = open(-23.5866, -46.6820)
        waitUntil("call enabled") { rip.findViewById<View>(R.id.callToClientButton).isShown }
        tap(rip.findViewById(R.id.callToClientButton))
        shadowOf(rip).nextStartedActivity.let {
            assertEquals(Intent.ACTION_CALL, it.action)
            // ACTION_CALL places the call directly with the tel: URI rather than opening the
            // dialer.
            assertEquals("tel:11970004444", it.dataString)
        }
        // Navigate: the driver picks Waze and asks to remember it; the next time Waze opens directly.
        tap(rip.findViewById(R.id.navigateButton))
        // The sheet's direct children are the navigator buttons followed by the remember checkbox,
        // which the cast of the last child relies on.
        val sheet = rip.supportFragmentManager.findFragmentByTag("navigationBottomDialogFragment")!!.requireView() as android.view.ViewGroup
        val options = (0 until sheet.childCount).map { sheet.getChildAt(it) }
        (options.last() as android.widget.CheckBox).isChecked = true
        // The navigator is picked by its button label, not by position.
        options.first { (it as? android.widget.Button)?.text == "Waze" }.performClick()
        idle()
        // The link's coordinates differ from the fix the driver was given in open, so they are not
        // the driver's own position.
        val waze = "https://waze.com/ul?ll=-23.5868,-46.6821&navigate=yes"
        assertEquals(waze, shadowOf(rip).nextStartedActivity.dataString)
        tap(rip.findViewById(R.id.navigateButton))
        assertEquals(waze, shadowOf(rip).nextStartedActivity.dataString)

        // With the map-overlay setting on (and the overlay allowed) the bubble shows over the navigator; a tap brings back the route.
        BrirovioSharedPref.enableMapOverlay.set(true)
        ShadowSettings.setCanDrawOverlays(true)
        tap(rip.findViewById(R.id.navigateButton))
        assertEquals(waze, shadowOf(rip).nextStartedActivity.dataString)
        // Drains the started-service queue until the FloatingService intent, skipping any others
        // queued before it. first throws if the bubble service was never started.
        val start = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == FloatingService::class.java.name }
        val service = Robolectric.buildService(FloatingService::class.java, start).create().get()
        val bubble = Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE)).views.last() // added last
        // A down then an up at the same point and time, with no movement between them, is a plain
        // tap on the bubble.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) bubble.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, 10f, 0))
        // The start is read from the application's queue because it comes from the service, not
        // from an activity.
        assertEquals(RouteInProgressActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun arriveNeedsTheGeofenceWithoutTheRouteBypass() {
        val server = signIn(permissions = routePermissions)
        // With the geofence bypass switched off, whether arrival is allowed depends on the
        // driver's distance to the stop.
        RouteDriverSteps.route(server, 4301).getAsJsonObject("bypass").addProperty("geofence_arrived", false)
        val rip = open(-23.60, -46.60) // ~18 km away
        waitUntil("arrive disabled") { !rip.findViewById<View>(R.id.arrivedButton).isEnabled }
        // Moving to the HUB fix the other tests open with enables the button without reopening the
        // screen.
        RouteDriverSteps.moveTo(-23.5288, -46.7296)
        waitUntil("arrive enabled") { rip.findViewById<View>(R.id.arrivedButton).isEnabled }
    }

    @Test
    fun aFinishedStopsOrderDetailsScrollToTheReceiptPhoto() {
        val server = signIn(permissions = routePermissions)
        RouteDriverSteps.route(server, 4301).getAsJsonArray("destinations")[1].asJsonObject.let { stop -> // delivered, three orders, no receipt yet
            stop.addProperty("state", "Finished")
            val jobs = stop.getAsJsonArray("jobs")
            // Each deep copy of the first job becomes its own order, with new job and order ids,
            // so the stop holds three orders. deepCopy keeps the copies from sharing JSON objects
            // with the original.
            for ((id, order) in listOf(7006L to 5004L, 7007L to 5005L)) jobs.add(jobs[0].asJsonObject.deepCopy().apply {
                addProperty("id", id); addProperty("orderId", order); addProperty("customer_fancy_name", "Cliente $order")
            })
            jobs.forEach { it.asJsonObject.addProperty("state", "Delivered") }
        }
        val rip = open(-23.5288, -46.7296)
        tap(rip.findViewById(R.id.destinationsButton))
        waitUntil("stops listed") { rip.supportFragmentManager.fragments.any { it is DestinationsFragment && it.isResumed } }
        val rows = rip.supportFragmentManager.fragments.first { it is DestinationsFragment }.requireView().findViewById<android.view.ViewGroup>(R.id.layoutRouteStops)
        // Rows carry their Destination as tag, and the number 3477 picks the Faria Lima stop, the
        // one edited above.
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { (it.tag as? Destination)?.address?.number == "3477" }
        tap(row.findViewById(R.id.infoButton))
        val details = RouteDriverSteps.follow(rip, OrderDetailActivity::class.java)
        val photo = details.findViewById<View>(R.id.orderDetailTakePhotoButton)
        // Counts a view as on screen only when it is fully visible: a visible rect must exist, and
        // its height must equal the view's height, so a half-clipped button is off screen.
        fun onScreen(v: View) = android.graphics.Rect().let { r -> v.getGlobalVisibleRect(r) && r.height() == v.height }
        assertEquals(3, details.findViewById<android.view.ViewGroup>(R.id.itemsLayout).childCount)
        assertFalse(onScreen(photo)) // three orders fill more than the screen
        screenshot(details, "order-details-top")
        // The driver scrolls down to the last order and the photo button.
        generateSequence(photo.parent as View) { it.parent as? View }.filterIsInstance<android.widget.ScrollView>().first().fullScroll(View.FOCUS_DOWN)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // the smooth scroll
        screenshot(details, "order-details-bottom")
        assertTrue(screenText(details).contains("Cliente 5005"))
        assertTrue(onScreen(photo))
        tap(photo)
        val receipt = RouteDriverSteps.follow(details, ReceiptActivity::class.java).intent
        // The receipt receives all three job ids of the stop in order: the original job's id
        // first, then the two copies added above.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        assertEquals(listOf(7003L, 7006L, 7007L), receipt.getSerializableExtra(ReceiptActivity.JOB_ID_LIST) as List<Long>)
    }

    @Test
    fun everyStopFinishedShowsTheNpsThenMain() {
        val server = signIn(permissions = routePermissions)
        val rip = open(-23.5288, -46.7296)
        assertFalse(rip.findViewById<View>(R.id.finishedRouteLayout).isShown) // the summary only once the route is done
        RouteDriverSteps.route(server, 4301).addProperty("status", "finished") // as the stand-in does once every job is done
        for (d in RouteDriverSteps.route(server, 4301).getAsJsonArray("destinations")) {
            d.asJsonObject.addProperty("state", "Finished")
            d.asJsonObject.getAsJsonArray("jobs").forEach { it.asJsonObject.addProperty("state", "Delivered") }
        }
        // The driver syncs the route (the last stop's checkout was finished elsewhere).
        tap(rip.findViewById(R.id.refreshButton))
        // Picks the complete-sync option in the sync dialog, so the route as edited above is what
        // the screen shows next.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_complete_sync).performClick()
        waitUntil("finished layout") { rip.findViewById<View>(R.id.finishedRouteLayout).isShown }
        assertFalse(rip.findViewById<View>(R.id.closeFinishedRouteButton).isEnabled) // not before the three ratings
        listOf(R.id.rbNPSQuestion1, R.id.rbNPSQuestion2, R.id.rbNPSQuestion3).forEach {
            // The listener is then invoked by hand with fromUser set to true, as a touch on the
            // bar would report it.
            rip.findViewById<RatingBar>(it).let { bar -> bar.rating = 5f; bar.onRatingBarChangeListener?.onRatingChanged(bar, 5f, true) }
            idle()
        }
        tap(rip.findViewById(R.id.closeFinishedRouteButton))
        // Closing posts the ratings under the route's id, and MainActivity is started next.
        waitUntil("nps sent") { sent("POST /v1/nps/4301").isNotEmpty() }
        waitUntil("main") { shadowOf(rip).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
    }
}
