/*
 * Filters incoming location fixes and reports the accepted ones to the server. updatePosition runs
 * on an IO coroutine and measures distance and speed from the last accepted fix, which is kept in
 * this object's fields. Every fix is passed to an open RouteDetailActivity, but only fixes more
 * than 50 m away and under 200 km/h are accepted. While the app is flagged offline, accepted fixes
 * are added to a list persisted in shared preferences. Once back online, that list is sent before
 * the new fix.
 */
package br.com.brirovio.presenter

import android.location.Location
import android.util.Log
import br.com.brirovio.App
import br.com.brirovio.model.entity.api.DriverPosition
import br.com.brirovio.model.service.BrirovioRestService
import br.com.brirovio.util.launchIO
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.util.ui
import br.com.brirovio.view.ui.activity.RouteDetailActivity
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object PositionPresenter {
    private val service = BrirovioRestService

    private const val MINIMUM_DISTANCE = 50.0
    private const val MAXIMUM_SPEED = 200

    /**
     * These hold the last accepted fix. They start at (0, 0) and time 0, so the first fix is far
     * away over a huge time span, its speed comes out low, and it is accepted.
     */
    private var lastLatitude = 0.0
    private var lastLongitude = 0.0
    private var lastTimestamp = 0L

    // Prevents overlapping position updates
    private var updating = AtomicBoolean(false)

    private var appOfflinePositions: MutableList<DriverPosition>
        get() = BrirovioSharedPref.appOfflinePositions.get() as? MutableList<DriverPosition> ?: arrayListOf()
        set(value) = BrirovioSharedPref.appOfflinePositions.set(value)

    fun updatePosition(latitude: Double, longitude: Double, location: Location) = launchIO {
        // getAndSet returns the previous value, so a call arriving while another still holds the
        // flag returns at once and its fix is dropped rather than queued.
        val lock = updating.getAndSet(true)
        if (lock) return@launchIO

        val distance = distanceFromGeolocationInMeters(lastLatitude.toFloat(), lastLongitude.toFloat(), latitude.toFloat(), longitude.toFloat())
        val speed = calculateSpeed(location, distance)

        Log.d("####UelloPosition", "Distance: $distance Old: ($lastLatitude, $lastLongitude) New: ($latitude, $longitude)\n" +
                "Speed: $speed KM/H")

        (App.getCurrentActivity() as? RouteDetailActivity)?.run { ui { updatePosition(location) } }

        Log.d("####UelloPosition", "Shared: ${appOfflinePositions}")

        // Only an accepted fix moves the last position, so short moves add up across calls until
        // they pass 50 m.
        if(distance > MINIMUM_DISTANCE && speed < MAXIMUM_SPEED) {
            Log.d("####UelloPosition", "Sending position")
            lastLatitude = latitude
            lastLongitude = longitude
            lastTimestamp = location.time

            val position = DriverPosition(latitude, longitude)

            if (BrirovioSharedPref.isAppOffline.get() == true) {
                // The getter may return a new list on each access (nothing stored yet), so the list
                // added to must itself be written back through the setter to persist.
                appOfflinePositions = appOfflinePositions.apply { add(position) }
            } else {
                dequeueOfflinePositions()

                try {
                    service.api.driverPosition(position)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }

        updating.set(false)
    }

    // Sends the stored offline positions and keeps only those that failed
    private suspend fun dequeueOfflinePositions() {
        // These are indexes of positions sent successfully. The second pass re-reads the stored
        // list and keeps the positions whose indexes are not listed, so the stored list must not
        // change between the two passes.
        val sent = arrayListOf<Int>()

        appOfflinePositions.forEachIndexed { index, data ->
            try {
                service.api.driverPosition(data)
                sent.add(index)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

        val list = arrayListOf<DriverPosition>()
        appOfflinePositions.forEachIndexed { index, data ->
            if (!sent.contains(index))
                list.add(data)
        }
        appOfflinePositions = list.toMutableList()

        appOfflinePositions = appOfflinePositions
    }

    private fun calculateSpeed(location: Location, distance: Float): Float {
        // Dividing Longs truncates to whole seconds. For example, 100 m over 10 s is 10 m/s, and
        // times 3.6 that is 36 km/h. A gap under one second divides by zero and gives an infinite
        // or NaN speed, which fails the speed check.
        val timeDeltaInSeconds = (location.time-lastTimestamp)/1000
        Log.d("####UelloPosition:", "timeDeltaInSeconds: ${timeDeltaInSeconds}")
        return (distance/timeDeltaInSeconds) * 3.6F
    }

    // Haversine distance between two coordinates
    private fun distanceFromGeolocationInMeters(lat1: Float, lon1: Float, lat2: Float, lon2: Float): Float {
        // This is the mean Earth radius in meters. For example, a difference of 0.001 degrees of
        // latitude yields about 111 m.
        val R = 6371e3

        val firstLatRad = Math.toRadians(lat1.toDouble())
        val lastLatRad = Math.toRadians(lat2.toDouble())
        val latDiffRad = Math.toRadians(lat2.toDouble() - lat1)
        val lonDiffRad = Math.toRadians(lon2.toDouble() - lon1)

        val a = sin(latDiffRad / 2) * sin(latDiffRad / 2) +
                cos(firstLatRad) * cos(lastLatRad) *
                sin(lonDiffRad / 2) * sin(lonDiffRad / 2)

        val c = 2 * atan2(sqrt(a), sqrt(1 - a))

        return (R * c).toFloat()
    }
}
