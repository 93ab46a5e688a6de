package br.com.brirovio.model.entity.gmaps

import com.google.android.gms.maps.model.LatLng
import kotlin.math.abs
import kotlin.math.sign

/**
 * Straight-line interpolation between two positions, used to animate a marker.
 */
class LatLngInterpolator {

    /**
     * fraction 0 gives start and 1 gives end; the longitude takes the short way across the 180th
     * meridian.
     */
    fun interpolate(start: LatLng, end: LatLng, fraction: Float): LatLng {
        // Latitude is plain linear interpolation.
        val lat = (end.latitude - start.latitude) * fraction + start.latitude
        var lngDelta = end.longitude - start.longitude
        // Example: start 170, end -170 gives a delta of -340, which becomes 20. At fraction 1 this
        // yields 190, which LatLng wraps to -170.
        if (abs(lngDelta) > 180) lngDelta -= sign(lngDelta) * 360
        return LatLng(lat, lngDelta * fraction + start.longitude)
    }
}
