/*
 * Exercises the route detail activity opened from the main screen's route tabs. It covers
 * accepting an offer with a chosen vehicle, refusing it (once, again, and with the server
 * unreachable), starting a route near its first stop or with the route bypass, and the map screen
 * with markers and path. openDetail builds MainActivity, starts location updates, and shows tab 0
 * until isAppOffline holds a value. It then runs an optional hook on the server state, switches to
 * the requested tab and taps the route by id. Server-side effects are read back through
 * RouteDriverSteps.route and the sent-request log.
 */
package br.com.brirovio.route

import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import br.com.brirovio.R
import br.com.brirovio.app
import br.com.brirovio.idle
import br.com.brirovio.sent
import br.com.brirovio.routePermissions
import br.com.brirovio.signIn
import br.com.brirovio.view.ui.activity.MainActivity
import br.com.brirovio.view.ui.activity.RouteDetailActivity
import br.com.brirovio.view.ui.activity.RouteDetailMapActivity
import br.com.brirovio.view.ui.activity.renew.RouteInProgressActivity
import br.com.brirovio.view.ui.fragment.RouteAWaitingFragment
import br.com.brirovio.view.ui.fragment.RouteFragment
import br.com.brirovio.view.ui.fragment.RouteOfferFragment
import br.com.brirovio.waitUntil
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapFragment
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A route's detail screen, opened from the route tabs: accept with a vehicle, refuse, start, map. */
@RunWith(RobolectricTestRunner::class)
class RouteDetailTest {
    /** Opens MainActivity (the in-progress tab first, so the app knows it is online) and taps route [id] on tab [tab]. */
    private fun openDetail(tab: Int, id: Long, thenOnServer: () -> Unit = {}): RouteDetailActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        RouteDriverSteps.startLocationService()
        val pager = main.findViewById<ViewPager>(R.id.ul_track_tabs_vp)
        pager.currentItem = 0
        waitUntil("online") { br.com.brirovio.util.sharedpref.BrirovioSharedPref.isAppOffline.get() != null }
        // The hook runs after the online check but before the tab switch, so the tab's list loads
        // the state it changed.
        thenOnServer()
        pager.currentItem = tab
        // The single RouteFragment holds the tab fragments in its child manager; last() takes the
        // most recently added instance of the wanted type.
        val frags = main.supportFragmentManager.fragments.filterIsInstance<RouteFragment>().single().childFragmentManager.fragments
        // Tab 1 reads the offer list; any other tab value reads the awaiting list.
        val lv = if (tab == 1) frags.filterIsInstance<RouteOfferFragment>().last().requireView().findViewById<ListView>(R.id.ul_lv_route_offer)
        else frags.filterIsInstance<RouteAWaitingFragment>().last().requireView().findViewById(R.id.r_awaiting_lv)
        waitUntil("list") { (lv.adapter?.count ?: 0) > 0 }
        // Items on both tabs are cast to RouteOffer and matched by id; first() throws if the id is
        // not listed.
        val pos = (0 until lv.adapter.count).first { (lv.adapter.getItem(it) as br.com.brirovio.model.entity.api.RouteOffer).id == id }
        lv.performItemClick(null, pos, 0)
        val detail = RouteDriverSteps.follow(main, RouteDetailActivity::class.java)
        waitUntil("detail of $id") { detail.findViewById<ListView>(R.id.r_detail_items).adapter != null }
        ShadowDialog.getShownDialogs().forEach { it.dismiss() } // the route's comments alert
        return detail
    }

    /**
     * Idles after the click so UI work posted by it runs before the next check.
     */
    private fun click(a: android.app.Activity, id: Int) { a.findViewById<View>(id).performClick(); idle() }

    @Test
    fun acceptAsksForAVehicleThenSendsTheChosenOne() {
        val server = signIn(permissions = routePermissions)
        val detail = openDetail(1, 4101)
        assertTrue(detail.findViewById<View>(R.id.ul_rd_action_accept).isShown && !detail.findViewById<View>(R.id.ul_rd_action_start).isShown) // an offer: accept, not start
        click(detail, R.id.ul_rd_action_accept)
        assertTrue(sent("PUT /v1/route/accept").isEmpty()) // two vehicles, none chosen: the vehicle dialog

        val rv = detail.findViewById<RecyclerView>(R.id.r_vehicle_recyclerView)
        rv.scrollToPosition(1)
        // Measuring and laying out the list at 1000x400 by hand gives the layout manager a view at
        // position 1 to click.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1000, 400)
        rv.layoutManager!!.findViewByPosition(1)!!.performClick()
        // The second accept tap, with a vehicle now chosen, sends the request.
        click(detail, R.id.ul_rd_action_accept)
        waitUntil("accepted") { RouteDriverSteps.route(server, 4101).get("status").asString == "awaiting" }
        // Each sent() entry is method and path, a newline and the body, so the whole request,
        // vehicle 302 included, is compared.
        assertEquals("PUT /v1/route/accept/4101\n{\"vehicle\":302}", sent("PUT /v1/route/accept").single())
        assertEquals(302, RouteDriverSteps.route(server, 4101).get("vehicle").asInt)
        waitUntil("accepted dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // Confirming the accepted dialog goes back to MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }

    @Test
    fun refuseAfterConfirmationAndTwiceIsAlreadyRefused() {
        val server = signIn(permissions = routePermissions)
        val detail = openDetail(1, 4102)
        click(detail, R.id.ul_rd_action_refused)
        // Refusal goes through a confirmation dialog, and its positive button sends it.
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("refused") { detail.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        // The server records the driver's phone number in refusedBy.
        assertTrue(RouteDriverSteps.route(server, 4102).getAsJsonArray("refusedBy").toString().contains("11987654321"))

        // The same detail screen, refused again (e.g. a stale screen): the server answers 402.
        click(detail, R.id.ul_rd_action_refused)
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The toast is compared against the string resource, so the check does not depend on the
        // displayed language.
        waitUntil("402") { ShadowToast.getTextOfLatestToast() == detail.getString(R.string.route_already_refused) }

        // With the server unreachable (connection refused), the refusal error is shown.
        System.setProperty("brirovio.api.url", "http://127.0.0.1:1/")
        click(detail, R.id.ul_rd_action_refused)
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("refuse error") { ShadowToast.getTextOfLatestToast() == detail.getString(R.string.error_refusing_route) }
    }

    @Test
    fun startOnlyNearTheFirstStopOrWithBypassAndMapShowsThePath() {
        val server = signIn(permissions = routePermissions)
        // Route 4301 is marked finished before tab 2 loads its list.
        var detail = openDetail(2, 4201) { RouteDriverSteps.route(server, 4301).addProperty("status", "finished") } // no other route in progress
        // The map is a platform MapFragment, so it is looked up through fragmentManager rather
        // than supportFragmentManager.
        val map = (detail.fragmentManager.findFragmentById(R.id.r_detail_map) as MapFragment)
        // Far from the first stop (3.2 km, no GPS fix yet): refused on the phone (the first tap turns the button into the warning).
        click(detail, R.id.ul_rd_action_start)
        click(detail, R.id.ul_rd_action_start)
        assertEquals(detail.getString(R.string.driver_too_far), ShadowToast.getTextOfLatestToast())
        assertTrue(sent("PUT /v1/route/start").isEmpty())

        // The map screen: the stops' markers and the path the server gives.
        map.view!!.performClick()
        val mapScreen = RouteDriverSteps.follow(detail, RouteDetailMapActivity::class.java)
        // The polyline appears only after the path arrives, hence the wait.
        waitUntil("polyline") { googleMap(mapScreen).polylines.isNotEmpty() }
        val gm = googleMap(mapScreen)
        assertEquals(2, gm.markers.size)
        val path = gm.polylines.single().points
        // LatLng equality compares exact coordinates, so the ends of the path must match these
        // values exactly.
        assertEquals(LatLng(-23.5287, -46.7297), path.first())
        assertEquals(LatLng(-23.5955, -46.6372), path.last())

        // At the first stop (inside its 300 m radius): the route starts.
        detail = openDetail(2, 4201)
        RouteDriverSteps.moveTo(-23.5290, -46.7295)
        // Waiting until LocationProvider reports the new latitude makes the start check use this
        // position rather than no fix.
        waitUntil("fix") { br.com.brirovio.model.service.LocationProvider.value?.latitude == -23.5290 }
        click(detail, R.id.ul_rd_action_start)
        waitUntil("started") { RouteDriverSteps.route(server, 4201).get("status").asString == "inprogress" }
        var next: android.content.Intent? = null
        // The start reply is asynchronous, so nextStartedActivity is polled inside the predicate
        // and the captured intent is kept in next.
        waitUntil("the route screen") { next = shadowOf(detail).nextStartedActivity; next != null }
        assertEquals(RouteInProgressActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun startFromFarAwayWithTheRouteBypass() {
        val server = signIn(permissions = routePermissions)
        // Besides finishing route 4301, the hook sets bypass.start_route on route 4201 before the
        // tab loads it.
        val detail = openDetail(2, 4201) {
            RouteDriverSteps.route(server, 4301).addProperty("status", "finished")
            RouteDriverSteps.route(server, 4201).getAsJsonObject("bypass").addProperty("start_route", true)
        }
        // One tap with no GPS fix is enough here, unlike the two taps far from the stop in the
        // previous test.
        click(detail, R.id.ul_rd_action_start)
        waitUntil("started") { RouteDriverSteps.route(server, 4201).get("status").asString == "inprogress" }
        // Passes when there is no toast or the latest toast is not the too-far message.
        assertNull(ShadowToast.getLatestToast()?.takeIf { ShadowToast.getTextOfLatestToast() == detail.getString(R.string.driver_too_far) })
    }

    /**
     * Casts the latest dialog and throws if it is not an appcompat AlertDialog.
     */
    private fun alert() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * googleMap is a private field, so it is read by reflection; renaming that field breaks this
     * helper.
     */
    private fun googleMap(a: RouteDetailMapActivity): GoogleMap =
        RouteDetailMapActivity::class.java.getDeclaredField("googleMap").apply { isAccessible = true }.get(a) as GoogleMap
}
