/*
 * Checks the "no network" dialog of a signed-in MainActivity. It calls the activity's
 * connectionStateReceiver directly with a CONNECTIVITY_ACTION intent after each Wi-Fi switch.
 * Mobile data is kept off on a SIM subscription, so Wi-Fi alone decides whether there is a
 * network. The test first asserts that the receiver is registered for that action, so a direct
 * call stands in for the system broadcast.
 */
package br.com.brirovio.background

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import android.widget.TextView
import br.com.brirovio.app
import br.com.brirovio.idle
import br.com.brirovio.signIn
import br.com.brirovio.view.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSubscriptionManager

/** BrirovioActivity's ConnectionStateReceiver shows and dismisses the "no network" dialog. */
@RunWith(RobolectricTestRunner::class)
class ConnectivityTest {
    @Test
    fun noNetworkDialogFollowsWifiAndMobileData() {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // a phone with a SIM whose mobile data the driver switched off
        val tm = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        ShadowSubscriptionManager.setDefaultDataSubscriptionId(1)
        // Subscription 1 is made the default data subscription and mapped to this same
        // TelephonyManager, so setDataEnabled(false) is what a query on the default data
        // subscription sees.
        shadowOf(tm).setTelephonyManagerForSubscriptionId(1, tm)
        shadowOf(tm).setDataEnabled(false)

        // registered for CONNECTIVITY_ACTION; Android hands it the activity it was registered on
        val receiver = main.connectionStateReceiver!!
        assertTrue(shadowOf(app).registeredReceivers.any { it.broadcastReceiver === receiver && it.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION) })

        wifi.isWifiEnabled = false
        // idle runs the main-looper work the receiver queued, so the dialog is showing before
        // getLatestDialog reads it.
        receiver.onReceive(main, Intent(ConnectivityManager.CONNECTIVITY_ACTION)); idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Verifique sua conexão com a internet.", dialog.findViewById<TextView>(android.R.id.message).text.toString())

        wifi.isWifiEnabled = true
        receiver.onReceive(main, Intent(ConnectivityManager.CONNECTIVITY_ACTION)); idle()
        // The same dialog instance is checked, so it must be dismissed rather than hidden behind a
        // new one, and the screen must not close.
        assertFalse(dialog.isShowing)
        assertFalse(main.isFinishing)
    }
}
