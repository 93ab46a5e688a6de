/*
 * Checks the main screen's navigation drawer: its rows, the unread-message badge, the fragment
 * each row places in the container, back handling and logout. It also checks how the set of rows
 * changes with server configuration and driver status. Rows are read directly from the drawer
 * ListView adapter. The second test signs in again through SignInViewModel, so a fresh main
 * activity picks up the new configuration or user.
 */
package br.com.brirovio.drawer

import android.widget.ListView
import br.com.brirovio.Backend
import br.com.brirovio.R
import br.com.brirovio.idle
import br.com.brirovio.model.entity.ui.DrawerBean
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.fragment.*
import br.com.brirovio.view.ui.fragment.closure.ClosureMainFragment
import br.com.brirovio.view.ui.fragment.signin.SignInViewModel
import br.com.brirovio.waitUntil
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainDrawerTest {
    /**
     * Returns adapter items in order, so the comparisons below also check row order.
     */
    private fun drawerItems(a: android.app.Activity) = a.findViewById<ListView>(R.id.ul_drawer_listview).adapter.let { ad -> (0 until ad.count).map { ad.getItem(it) } }

    @Test
    fun drawerOpensEachScreenShowsUnreadBadgeGoesBackAndLogsOut() {
        signIn()
        val a = openMain()
        assertEquals(DrawerBean.values().toList(), drawerItems(a))
        // one unread message in the seed → badge "1" on the Messages row
        val list = a.findViewById<ListView>(R.id.ul_drawer_listview)
        // Polled because the unread count is filled in after the main screen opens.
        assertTrue(waitUntil { DrawerBean.Messages.countNotification == 1 })
        // Position 1 is the Messages row because the list equals DrawerBean.values() in
        // declaration order, as asserted above.
        val row = list.adapter.getView(1, null, list)
        assertEquals("1", row.findViewById<android.widget.TextView>(R.id.drawer_count_notification).text.toString())

        val screens = mapOf(DrawerBean.Messages to MessagesFragment::class, DrawerBean.DriverInfo to DriverInfoFragment::class,
            DrawerBean.Badge to BadgeFragment::class, DrawerBean.Help to ChooseHelpSubjectFragment::class,
            DrawerBean.Closure to ClosureMainFragment::class, DrawerBean.Dashboard to DashboardFragment::class,
            DrawerBean.History to HistoryFragment::class, DrawerBean.Config to ConfigureFragment::class,
            DrawerBean.Conference to ConferenceFragment::class, DrawerBean.Route to RouteFragment::class)
        // The bean is the failure message, so a failing check names the row whose fragment was
        // wrong.
        for ((bean, cls) in screens) {
            a.tapDrawer(bean)
            assertTrue("$bean", a.supportFragmentManager.findFragmentById(R.id.container)!!.javaClass == cls.java)
        }
        // back from another screen returns to Route; back on Route asks before leaving
        a.tapDrawer(DrawerBean.History)
        a.onBackPressed(); idle()
        assertTrue(a.supportFragmentManager.findFragmentById(R.id.container) is RouteFragment)
        a.onBackPressed(); idle()
        // Back on Route shows a dialog instead of finishing the activity.
        assertTrue(latestDialog()!!.isShowing)

        a.findViewById<android.view.View>(R.id.logout).performClick()
        assertTrue(waitUntil { a.isFinishing })
        assertTrue(serverSaw("DELETE /v1/driver/token"))
        assertFalse(BrirovioSharedPref.isLoggedIn)
    }

    @Test
    fun drawerFollowsConfigurationSectionsAndUserStatus() {
        signIn()
        (Backend.server.state().getAsJsonObject("configuration").getAsJsonObject("sections").get("badge") as JsonObject).addProperty("enabled", false)
        runBlocking { SignInViewModel().login("11987654321", "senha123") }  // signing in again reads the configuration
        assertFalse(drawerItems(openMain()).contains(DrawerBean.Badge))
        // a driver whose registration is incomplete gets only Route, Messages and Help
        BrirovioSharedPref.clearUser()
        // Signs in as the second seed driver, whose registration is pending, after the first user
        // was cleared from preferences.
        runBlocking { SignInViewModel().login("11912345678", "senha456") }
        val pending = openMain()
        assertEquals(listOf(DrawerBean.Route, DrawerBean.Messages, DrawerBean.Help), drawerItems(pending))
        // its route screen shows only the pending notice: the header's refresh has no tabs to refresh
        pending.findViewById<android.view.View>(R.id.ul_r_refresh).performClick()
        // The pending layout stays visible after the refresh tap, so the tap leaves the screen as
        // it was.
        assertEquals(android.view.View.VISIBLE, pending.findViewById<android.view.View>(R.id.layout_pending).visibility)
    }
}
