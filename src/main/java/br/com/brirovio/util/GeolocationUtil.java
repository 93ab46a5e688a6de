/*
 * Gives the latest known device location, falling back to coordinates saved in shared preferences
 * when the update service holds none.
 */
package br.com.brirovio.util;

import android.location.Location;
import android.location.LocationManager;

import br.com.brirovio.model.service.LocationUpdateService;
import br.com.brirovio.util.sharedpref.BrirovioSharedPref;

public class GeolocationUtil {

    public Location getLocation() {
        Location location = LocationUpdateService.getLocation().getValue();

        if (location != null) {
            return location;
        }

        return getBySharedPreference();
    }

    private Location getBySharedPreference() {
        // Missing preferences default to 0, so the fallback can be a location at latitude 0,
        // longitude 0; the provider name only labels the object.
        double latitude = BrirovioSharedPref.getCurrentLatitude().get(0d);
        double longitude = BrirovioSharedPref.getCurrentLongitude().get(0d);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

}
