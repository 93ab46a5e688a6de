/*
 * Responds to broadcasts by checking whether Wi-Fi or mobile data is enabled. It shows or
 * dismisses a no-network dialog on the BrirovioActivity passed as context. Mobile data state comes
 * from a call made through reflection, and Wi-Fi state comes from WifiManager.
 */
package br.com.brirovio.model.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.util.Log

import br.com.brirovio.R
import br.com.brirovio.util.getString
import br.com.brirovio.view.ui.BrirovioActivity

class ConnectionStateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Any reflection failure, or a context that is not a BrirovioActivity, is only logged and no
        // dialog changes.
        try {
            // Mobile data state is only reachable through the hidden getMobileDataEnabled method
            val connectivityManagerClass: Class<*> = Class.forName(connectivityManager.javaClass.name)

            val method = connectivityManagerClass.getDeclaredMethod("getMobileDataEnabled")
            // The method is not public API, so access checks must be lifted before invoke.
            method.isAccessible = true

            var isMobileDataEnabled = method.invoke(connectivityManager) as Boolean
            var wifiManager = context?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager

            // With Wi-Fi off and mobile data on, the dialog is dismissed, and only both off shows
            // it; this checks whether each is enabled, not whether it is connected.
            if (!wifiManager.isWifiEnabled && !isMobileDataEnabled) {
                (context as BrirovioActivity).showAlertDialog(getString(R.string.no_network_dialog_title), getString(R.string.no_network_dialog_message))
            }
            else{
                (context as BrirovioActivity).dismissAlertDialog()
            }

        } catch (e: Exception) {
            Log.e(TAG, e.toString())
        }
    }

    companion object {
        const val TAG = "ConnectionStateReceiver"
    }
}
