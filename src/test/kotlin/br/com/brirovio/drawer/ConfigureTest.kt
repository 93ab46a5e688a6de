/*
 * Tests two settings reached from the drawer. The first counts the offer requests the test server
 * logged during a tab round trip, from tab 0 back to tab 1. It then turns off the route and
 * map-overlay switches on the Config screen and checks that both were written to preferences.
 * Finally it confirms the same round trip no longer adds offer requests. The second starts the
 * floating bubble service, checks that one view was added to the window manager, and checks that
 * opening the main screen stops the service and clears the open flag.
 */
package br.com.brirovio.drawer

import android.content.Context
import android.widget.CompoundButton
import br.com.brirovio.App
import br.com.brirovio.Backend
import br.com.brirovio.R
import br.com.brirovio.idle
import br.com.brirovio.model.entity.ui.DrawerBean
import br.com.brirovio.util.FloatingService
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConfigureTest {
    @Test
    fun switchesAreStoredAndOffersAreNotLoadedWhenRouteSwitchIsOff() {
        signIn()
        val a = openMain()
        fun offers() = Backend.server.requests().count { it.startsWith("GET /v1/route/offer") }
        fun backToOffersTab() = a.findViewById<TabLayout>(R.id.ul_track_tabs).run { getTabAt(0)!!.select(); idle(); getTabAt(1)!!.select(); settle() }
        // Letting the first load finish keeps the baseline from being taken in the middle of a
        // load.
        settle()
        var before = offers()
        backToOffersTab()
        assertTrue(offers() > before)  // switch on: coming back to the offers tab reloads them

        a.tapDrawer(DrawerBean.Config)
        val routes = a.findViewById<CompoundButton>(R.id.ul_track_switch)
        val overlay = a.findViewById<CompoundButton>(R.id.ul_map_overlay_switch)
        assertTrue(routes.isChecked && overlay.isChecked)
        routes.performClick(); overlay.performClick()
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("brirovio", Context.MODE_PRIVATE)
        // The file is read directly with a default of true, so this fails if the key was never
        // written.
        assertFalse(prefs.getBoolean("enableRoute", true))
        assertEquals(false, BrirovioSharedPref.enableMapOverlay.get())

        a.tapDrawer(DrawerBean.Route)
        settle()
        before = offers()
        backToOffersTab()
        assertEquals(before, offers())
    }

    @Test
    fun floatingBubbleIsShownAndStoppedWhenTheAppComesBack() {
        signIn()
        val service = Robolectric.buildService(FloatingService::class.java).create().get()
        App.setFloatButton(true)
        val wm = org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE))
        assertEquals(1, wm.views.size)
        openMain()  // BrirovioActivity.onResume stops the bubble
        val stopped = shadowOf(RuntimeEnvironment.getApplication()).nextStoppedService
        assertEquals(FloatingService::class.java.name, stopped.component!!.className)
        assertFalse(App.isFloatButtonOpen())
    }
}
