/*
 * Opens route history from the drawer, narrows it with the period popup, and checks that only
 * route 4001 stays listed. Tapping that row opens the detail activity. Once its route request is
 * seen, the test checks the price, title and duration. A map click on the detail then opens the
 * route map screen. Rows are found by their visible text and clicked through rowOf, the direct
 * child of the list.
 */
package br.com.brirovio.drawer

import android.widget.TextView
import br.com.brirovio.R
import br.com.brirovio.model.entity.ui.DrawerBean
import br.com.brirovio.screenText
import br.com.brirovio.view.ui.activity.HistoryDetailActivity
import br.com.brirovio.view.ui.activity.RouteDetailMapActivity
import br.com.brirovio.waitUntil
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    @Test
    fun historyFiltersByDateOpensRouteDetailAndMap() {
        signIn()
        val a = openMain()
        a.tapDrawer(DrawerBean.History)
        assertTrue(waitUntil { a.viewWithText("Rota #4001") != null && a.viewWithText("Rota #4002") != null })

        a.findViewById<android.view.View>(R.id.ul_hist_filter).performClick()
        // Months are zero-based, so 11 here appears as month 12 in the query checked below.
        filterPeriod(Triple(2026, 11, 9), Triple(2026, 11, 11))
        assertTrue(waitUntil { serverSaw("GET /v3/history/routes?fromDate=2026-12-09&toDate=2026-12-11") })
        assertTrue(waitUntil { a.viewWithText("Rota #4001") != null && a.viewWithText("Rota #4002") == null })

        a.viewWithText("Rota #4001")!!.rowOf().performClick()
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(HistoryDetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(HistoryDetailActivity::class.java, intent).setup().get()
        assertTrue(waitUntil { serverSaw("GET /v1/route/4001") && detail.findViewById<TextView>(R.id.ul_hist_detail_price).text.isNotBlank() })
        assertTrue(detail.findViewById<TextView>(R.id.ul_hist_detail_title).text.endsWith("4001"))
        assertTrue(screenText(detail).contains("03:40")) // the route's estimated 3h40

        detail.onMapClick(com.google.android.gms.maps.model.LatLng(-23.5, -46.7))
        val map = shadowOf(detail).nextStartedActivity
        assertEquals(RouteDetailMapActivity::class.java.name, map.component!!.className)
        Robolectric.buildActivity(RouteDetailMapActivity::class.java, map).setup()
    }
}
