/*
 * Merges fixes from the platform network and GPS providers into a throttled stream for one
 * listener. onStart registers one LocationListener with both providers and pushes a last known
 * fix. Each incoming fix must pass isBetterLocation and then a ten second throttle before
 * onLocationUpdate fires. The callback and sendLastKnowLocation share lastLocation, and onStop
 * unregisters so that onStart can run again.
 */
package br.com.brirovio.model.service

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import br.com.brirovio.util.sharedpref.BrirovioSharedPref

@Suppress("DEPRECATION")
class GpsManager(
    private val context: Context?,
    private val gpsManagerListener: OnGpsManagerLocationListener
) {

    private val locationManager: LocationManager?
    private var isRunning: Boolean = false
    /**
     * Last fix handed to onLocationUpdate; new fixes are judged against it.
     */
    private var lastLocation: Location? = null
    /**
     * Millis of the last delivery; 0 lets the next accepted fix through at once.
     */
    private var lastTime: Long = 0
    /**
     * 10,000 ms, used both as the minimum time requested from the providers and as the delivery
     * throttle.
     */
    private val UPDATE_INTERVAL = (1000 * 10).toLong()
    private val THIRTY_SECONDS = (1000 * 30).toLong()

    private val TAG = "####GM"

    init {
        locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    private val locationListener = object : LocationListener {

        override fun onLocationChanged(location: Location) {
            Log.d(TAG, "GpsManager::onLocationChanged => $location")
            if (isBetterLocation(location, lastLocation)) {
                // Locks on the listener object while lastTime and lastLocation are checked and
                // updated together.
                synchronized(this) {
                    // Moving from a network fix to a GPS fix clears the throttle, so the first GPS
                    // fix is not held back by the interval.
                    if (lastLocation != null && lastLocation!!.provider.equals(LocationManager.NETWORK_PROVIDER, true) && location.provider.equals(LocationManager.GPS_PROVIDER, true)) {
                        lastTime = 0
                    }
                    val now = System.currentTimeMillis()
                    // Example: a delivery at 100,000 ms and a fix at 106,000 ms give 6,000 <
                    // 10,000, so the fix is dropped and lastLocation stays; an accepted fix at
                    // 110,000 ms goes through.
                    if (now - lastTime >= UPDATE_INTERVAL) {
                        lastTime = now
                        lastLocation = location;
                        gpsManagerListener.onLocationUpdate(location)
                    }
                }
            }
        }

        override fun onStatusChanged(
            provider: String,
            status: Int,
            extras: Bundle
        ) {
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onProviderDisabled(provider: String) {
        }
    }

    fun onStart() {
        if (!isRunning) {
            isRunning = true
            if (locationManager != null) {
                if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    locationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        UPDATE_INTERVAL,
                        0f,
                        locationListener
                    )
                } else {
                    // A disabled provider is reported to the backend and skipped, and it is not
                    // retried until onStop and onStart run again.
                    ULog.backendError(BrirovioSharedPref.driverToken, "Network Provider is disable")
                }
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    locationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        UPDATE_INTERVAL,
                        0f,
                        locationListener
                    )
                } else {
                    ULog.backendError(BrirovioSharedPref.driverToken, "Gps Provider is disable")
                }
            }
        }
        // Runs on every call, even when already running, so callers get any known fix without
        // waiting for the first update.
        sendLastKnowLocation()
    }

    fun onStop() {
        if (isRunning) {
            isRunning = false
            val manager = locationManager
            manager?.removeUpdates(locationListener)
        }
    }

    /**
     * Any GPS fix wins, as does any fix when there is nothing to compare; otherwise age is weighed
     * first and accuracy second.
     */
    private fun isBetterLocation(
        location: Location,
        currentBestLocation: Location?
    ): Boolean {
        if (location.provider == LocationManager.GPS_PROVIDER) {
            return true
        }
        if (currentBestLocation == null) {
            // A new location is always better than no location
            return true
        }

        // Check whether the new location fix is newer or older
        val timeDelta = location.time - currentBestLocation.time
        // Example: a fix 40 s newer is accepted and one 40 s older is rejected; within ±30 s the
        // accuracy check decides.
        val isSignificantlyNewer = timeDelta > THIRTY_SECONDS
        val isSignificantlyOlder = timeDelta < -THIRTY_SECONDS
        val isNewer = timeDelta > 0
        if (isSignificantlyNewer) {
            // If it's been more than thirty seconds since the current location, use the new location
            // because the user has likely moved
            return true
        } else if (isSignificantlyOlder) {
            // If the new location is more than thirty seconds older, it must be worse
            return false
        }

        // Check whether the new location fix is more or less accurate
        val accuracyDelta = location.accuracy - currentBestLocation.accuracy
        // A smaller accuracy value is better. Example: new 50 m against old 20 m gives +30, which
        // is less accurate but not by over 200, so a newer fix from the same provider still wins.
        val isLessAccurate = accuracyDelta > 0
        val isMoreAccurate = accuracyDelta < 0
        val isSignificantlyLessAccurate = accuracyDelta > 200

        // Check if the old and new location are from the same provider
        val isFromSameProvider =
            location.provider == currentBestLocation.provider

        // Determine location quality using a combination of timeliness and accuracy
        return isMoreAccurate || isNewer && !isLessAccurate || isNewer && !isSignificantlyLessAccurate && isFromSameProvider
    }

    /**
     * Tries the last delivered fix, then the GPS cache, then the network cache. It sends nothing
     * if all are null and leaves lastLocation and lastTime untouched.
     */
    private fun sendLastKnowLocation() {
        var bestLocation : Location? = lastLocation
        if (bestLocation == null) {
            val manager = locationManager
            if (manager != null) {
                bestLocation = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                if (bestLocation == null) {
                    bestLocation = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                }
            }
        }
        if (bestLocation != null) {
            gpsManagerListener.onLaskKnowLocation(bestLocation)
        }
    }

    interface OnGpsManagerLocationListener {
        fun onLocationUpdate(location: Location)
        fun onLaskKnowLocation(location: Location)
    }

}
