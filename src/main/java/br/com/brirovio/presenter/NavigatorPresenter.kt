package br.com.brirovio.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import br.com.brirovio.model.entity.api.Address
import br.com.brirovio.view.ui.startFloatButton

/**
 * Opens a navigation app for an address. The driver's choice is kept under "defaultNavigator" in
 * the "brirovio" preferences (DestinationsFragment reads the same key); WAZE opens Waze and any
 * other value opens Google Maps.
 */
class NavigatorPresenter(private val context: Context) {

    /**
     * Same file and key that DestinationsFragment reads. Renaming either one splits the saved
     * choice.
     */
    private val preferences = context.getSharedPreferences("brirovio", Context.MODE_PRIVATE)

    /**
     * Any stored string counts as saved, even one that matches neither constant.
     */
    fun hasDefaultNavigatorSaved(): Boolean = preferences.getString(DEFAULT_NAVIGATOR, null) != null

    fun goToDefaultNavigator(address: Address) =
        goToNavigator(preferences.getString(DEFAULT_NAVIGATOR, null) ?: GOOGLE_MAPS, address)

    /**
     * Both links are https URLs, so without the app installed they still open in a browser.
     */
    fun goToNavigator(navigator: String, address: Address) {
        // Example: -22.9 and -43.2 give "-22.9,-43.2". Null coordinates give "null,null".
        val latLng = "${address.geolocation.latitude},${address.geolocation.longitude}"
        val url = if (navigator == WAZE) "https://waze.com/ul?ll=$latLng&navigate=yes"
        else "https://www.google.com/maps/dir/?api=1&destination=$latLng&travelmode=driving"
        // FLAG_ACTIVITY_NEW_TASK allows starting from a context that is not an Activity.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        // The "back to route" bubble over the navigation app (map-overlay setting)
        (context as? Activity)?.startFloatButton()
    }

    /**
     * These values are stored in preferences. Changing them strands choices that were already
     * saved.
     */
    companion object {
        const val DEFAULT_NAVIGATOR = "defaultNavigator"
        const val WAZE = "waze"
        const val GOOGLE_MAPS = "gmaps"
    }
}
