/*
 * Opens the dashboard from the drawer, waits for the current figures and the history count, and
 * checks the two requests the screen made. It then filters by a period through the popup.
 * filterPeriod takes zero-based months, so month 11 is sent as 12 in the query asserted below.
 */
package br.com.brirovio.drawer

import android.view.View
import android.widget.TextView
import br.com.brirovio.R
import br.com.brirovio.model.entity.ui.DrawerBean
import br.com.brirovio.waitUntil
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    @Test
    fun dashboardShowsCurrentFiguresAndHistoryForChosenPeriod() {
        signIn()
        val a = openMain()
        a.tapDrawer(DrawerBean.Dashboard)
        fun text(id: Int) = a.findViewById<TextView>(id).text.toString()
        assertTrue(waitUntil { text(R.id.ul_db_route_scheduled) == "1" && text(R.id.ul_db_route_history_count).isNotBlank() })
        assertTrue(serverSaw("GET /v3/dashboard/current") && serverSaw("GET /v1/route/awaiting"))
        assertEquals("5", text(R.id.ul_db_service_pending))

        a.findViewById<View>(R.id.ul_hist_filter).performClick()
        filterPeriod(Triple(2026, 11, 1), Triple(2026, 11, 5))
        assertSaw("GET /v3/dashboard/history?fromDate=2026-12-01&toDate=2026-12-05")
        assertTrue(waitUntil { text(R.id.ul_db_route_history_count) == "1" }) // route 4002 of 03/12 only
        assertTrue(waitUntil { true })
    }
}
