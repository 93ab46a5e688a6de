/*
 * Drives MainActivity's Route item under Robolectric: the offers tab with its region filter, the
 * scheduled tab, and the in-progress tab with its offline fallback. Each test signs in, builds
 * MainActivity, then finds the tab fragments inside RouteFragment's child fragment manager.
 * Because lists fill asynchronously, every check waits on the ListView adapter count before
 * reading rows. Started activities are read from the main activity's shadow, and requests through
 * sent.
 */
package br.com.brirovio.route

import android.app.AlertDialog
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import br.com.brirovio.R
import br.com.brirovio.app
import br.com.brirovio.idle
import br.com.brirovio.model.entity.api.RouteOffer
import br.com.brirovio.sent
import br.com.brirovio.routePermissions
import br.com.brirovio.signIn
import br.com.brirovio.util.RoomDBHelper
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.activity.ChooseFiltersActivity
import br.com.brirovio.view.ui.activity.MainActivity
import br.com.brirovio.view.ui.activity.RouteDetailActivity
import br.com.brirovio.view.ui.activity.renew.RouteInProgressActivity
import br.com.brirovio.view.ui.fragment.RouteAWaitingFragment
import br.com.brirovio.view.ui.fragment.RouteCurrentFragment
import br.com.brirovio.view.ui.fragment.RouteFragment
import br.com.brirovio.view.ui.fragment.RouteOfferFragment
import br.com.brirovio.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** MainActivity's Route item, its three tabs and the offer filter. */
@RunWith(RobolectricTestRunner::class)
class RouteTabsTest {
    /**
     * Exactly one RouteFragment must exist, or single() throws; among its child fragments of type
     * T, last takes the most recently added one.
     */
    private inline fun <reified T : Fragment> tab(main: MainActivity): T =
        main.supportFragmentManager.fragments.filterIsInstance<RouteFragment>().single().childFragmentManager.fragments.filterIsInstance<T>().last()

    private fun list(f: Fragment, id: Int) = f.requireView().findViewById<ListView>(id)

    @Test
    fun offersTabRegistersTokenAndFiltersOffersByRegion() {
        val server = signIn(permissions = routePermissions)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // adapter?.count stays null until an adapter is set, so the wait also covers the list not
        // being bound yet.
        waitUntil("offers listed") { list(tab<RouteOfferFragment>(main), R.id.ul_lv_route_offer).adapter?.count == 2 }
        // The body is everything after the first newline of the recorded request and must be the
        // stored push token as JSON. single() fails if the token was posted more than once.
        assertEquals("{\"token\":\"${BrirovioSharedPref.firebaseToken.get()}\"}", sent("POST /v1/driver/token").single().substringAfter("\n"))
        assertEquals("2 rotas disponíveis", tab<RouteOfferFragment>(main).requireView().findViewById<TextView>(R.id.text_offers_available).text.toString())

        // The driver keeps only the north zone's routes.
        tab<RouteOfferFragment>(main).requireView().findViewById<android.view.View>(R.id.bt_filter).performClick()
        val filter = RouteDriverSteps.follow(main, ChooseFiltersActivity::class.java)
        // Regions load asynchronously, so the region dialog is opened only once the north zone is
        // among them.
        waitUntil("regions loaded") { filter.regionsItems.contains("São Paulo - Zona Norte") }
        filter.findViewById<TextView>(R.id.textSelectedRegions).performClick()
        idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // The item is clicked by its index in regionsItems, so this relies on the dialog listing
        // the regions in that same order.
        dialog.listView.performItemClick(null, filter.regionsItems.indexOf("São Paulo - Zona Norte"), 0)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("São Paulo - Zona Norte", filter.findViewById<TextView>(R.id.textSelectedRegions).text.toString())
        filter.findViewById<android.view.View>(R.id.btFilter).performClick()
        assertTrue(filter.isFinishing)

        // The filter screen was only finished, never returned to, so pausing and resuming main
        // plays the driver's return to the tabs.
        controller.pause().resume()
        waitUntil("filtered list") { list(tab<RouteOfferFragment>(main), R.id.ul_lv_route_offer).adapter?.count == 1 }
        val offers = tab<RouteOfferFragment>(main)
        // The header now shows 1 route kept out of the 2 offered.
        assertEquals("1 de 2 rotas disponíveis", offers.requireView().findViewById<TextView>(R.id.text_offers_available).text.toString())
        list(offers, R.id.ul_lv_route_offer).let { it.performItemClick(null, 0, 0) }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(RouteDetailActivity::class.java.name, intent.component!!.className)
        // The remaining offer, 4102, is the one kept by the north zone filter.
        assertEquals(4102L, (intent.getSerializableExtra("route") as RouteOffer).id)
    }

    @Test
    fun scheduledAndInProgressTabsAndOfflineFallback() {
        val server = signIn(permissions = routePermissions)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = main.findViewById<ViewPager>(R.id.ul_track_tabs_vp)

        // Page 2 holds the scheduled tab and page 0 the in-progress tab, as the fragments found
        // after each switch show.
        pager.currentItem = 2
        waitUntil("scheduled listed") { list(tab<RouteAWaitingFragment>(main), R.id.r_awaiting_lv).adapter?.count == 1 }
        list(tab<RouteAWaitingFragment>(main), R.id.r_awaiting_lv).performItemClick(null, 0, 0)
        shadowOf(main).nextStartedActivity.let {
            assertEquals(RouteDetailActivity::class.java.name, it.component!!.className)
            assertEquals(4201L, (it.getSerializableExtra("route") as RouteOffer).id)
            assertEquals("awaiting", it.getStringExtra("status"))
        }

        pager.currentItem = 0
        waitUntil("route in progress listed") { list(tab<RouteCurrentFragment>(main), R.id.ul_lv_route_offer).adapter?.count == 1 }
        // Listing the route in progress stores it in preferences and in the Room checkout table,
        // and leaves the offline flag false.
        assertEquals(4301L, BrirovioSharedPref.routeInProgress.get()!!.id)
        assertEquals(false, BrirovioSharedPref.isAppOffline.get())
        assertEquals(4301L, RoomDBHelper.appDatabase(app).routeCheckoutDAO().lastRoute!!.routeId)
        assertTrue(sent("GET /v5/route/inprogress").isNotEmpty())

        // The server cannot be reached: the cached route stays listed and the app goes offline.
        System.setProperty("brirovio.api.url", "http://127.0.0.1:1/")
        main.findViewById<android.view.View>(R.id.ul_r_refresh).performClick()
        waitUntil("offline") { BrirovioSharedPref.isAppOffline.get() == true }
        val current = list(tab<RouteCurrentFragment>(main), R.id.ul_lv_route_offer)
        // adapter is non-null here, since the earlier wait already saw it filled; the cached route
        // is still its only row.
        assertEquals(1, current.adapter.count)
        current.performItemClick(null, 0, 0)
        shadowOf(main).nextStartedActivity.let {
            assertEquals(RouteInProgressActivity::class.java.name, it.component!!.className)
            // The row opens the route screen with the same routeId extra RouteInProgressTest opens
            // it with.
            assertEquals(4301L, it.getLongExtra("routeId", 0))
        }
    }
}
