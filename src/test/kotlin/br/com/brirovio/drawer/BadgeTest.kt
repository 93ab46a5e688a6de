/*
 * Checks the badge screen from end to end under Robolectric. A signed-in seed driver opens the
 * main screen and selects the in-progress tab, and the test waits until a current route is stored
 * in shared preferences before tapping the badge drawer row. It then reads the driver, document,
 * plate and route fields, taps the front to flip the badge to the hub back with a code and QR
 * image, and taps again to flip it back.
 */
package br.com.brirovio.drawer

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import br.com.brirovio.R
import br.com.brirovio.model.entity.ui.DrawerBean
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.waitUntil
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BadgeTest {
    @Test
    fun badgeShowsDriverAndFlipsToCurrentStopWithQrCode() {
        signIn()
        val a = openMain()
        a.findViewById<com.google.android.material.tabs.TabLayout>(R.id.ul_track_tabs).getTabAt(0)!!.select()  // "in progress" tab
        assertTrue(waitUntil { BrirovioSharedPref.routeInProgress.get() != null && (BrirovioSharedPref.currentRouteId.get() ?: 0L) > 0 })
        a.tapDrawer(DrawerBean.Badge)
        fun text(id: Int) = a.findViewById<TextView>(id).text.toString()
        assertEquals("João da Silva", text(R.id.driveNameText))
        assertEquals("CPF: 52998224725", text(R.id.cpfText))
        assertEquals("ABC1D23", text(R.id.carPlateText))
        // Only the suffix is checked, so any label placed before the route number still passes.
        assertTrue(text(R.id.routeNumberTextView).endsWith("4301"))

        later()  // past the double-tap guard
        a.findViewById<View>(R.id.badgeFrontLayout).performClick()
        later()  // both halves of the flip
        // the next stop is the hub: the back shows the driver's unlock code and its QR code
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.badgeBackLayoutHub).visibility)
        assertEquals(View.INVISIBLE, a.findViewById<View>(R.id.badgeFrontLayout).visibility)
        assertTrue(text(R.id.validationCodeText).contains("482913"))
        assertNotNull(a.findViewById<ImageView>(R.id.qrCodeImageHub).drawable)

        a.findViewById<View>(R.id.badgeBackLayoutHub).performClick()
        later()
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.badgeFrontLayout).visibility)
    }
}
