/*
 * Manages the overlays on one GoogleMap: a single driver marker, a single destination marker, a
 * growing list of numbered destination markers and one route polyline. Each show or draw method
 * removes the previous overlay of its kind before adding the new one, so repeated calls replace
 * it; the indexed destination method is the exception and only appends. The camera methods frame
 * whatever markers are currently stored. The driver move and rotate methods animate the stored
 * marker with Handler callbacks every 16 ms, and clear wipes the map and resets the stored
 * references.
 */
package br.com.brirovio.util

import android.graphics.Color
import android.location.Location
import android.os.Handler
import android.os.SystemClock
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator

import br.com.brirovio.R
import br.com.brirovio.model.entity.gmaps.LatLngInterpolator

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

class MapHelper(var map: GoogleMap) {

    /**
     * The one route line; drawPath removes it before drawing a new one.
     */
    private var polyline: Polyline? = null
    /**
     * Written by both showDriverMarker and showPinJobDriverMarker, so whichever ran last owns it;
     * the camera framing and animation methods read it.
     */
    private var driverMaker: Marker? = null
    /**
     * Shared by the single-destination showDestinyMarker and showPinJobDestinationMarker, each of
     * which replaces the other's marker.
     */
    private var destinyMarker: Marker? = null
    /**
     * Created on the first indexed showDestinyMarker call and null until then.
     */
    private var manyDestinyMarkes: ArrayList<Marker>? = null

    /**
     * Returns the same list object, not a copy, so later clears and additions are visible to
     * callers.
     */
    val manyDestinyMarkers: ArrayList<Marker>?
        get() = this.manyDestinyMarkes

    init {
        map.uiSettings.isMyLocationButtonEnabled = false
    }

    fun clearManyDestinyMarkers() {
        // Removes each marker from the map, then empties the list while keeping the list object;
        // does nothing while the list is null.
        manyDestinyMarkes?.forEach { it.remove() }
        manyDestinyMarkes?.clear()
    }

    fun showDriverMarker(position: LatLng) {
        driverMaker?.remove()
        driverMaker = map.addMarker(MarkerOptions()
                .position(position)
                .flat(true)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_local_shipping_black_24dp)))
    }

    fun showDestinyMarker(jobType: String, position: LatLng) {
        destinyMarker?.remove()
        destinyMarker = map.addMarker(MarkerOptions()
                .position(position)
                .icon(BitmapDescriptorFactory.fromResource(getDestinyIconByJob(jobType))))
    }

    /**
     * Appends without removing anything, so calling twice with the same index leaves two markers;
     * index 3 gives the title "Ordem: #3".
     */
    fun showDestinyMarker(index: Int, jobType: String, position: LatLng) {
        if (manyDestinyMarkes == null) {
            manyDestinyMarkes = ArrayList()
        }

        val marker = map.addMarker(MarkerOptions()
                .title("Ordem: #$index")
                .position(position)
                .icon(BitmapDescriptorFactory.fromResource(getDestinyIconByJob(jobType))))

        manyDestinyMarkes?.add(marker)
    }

    fun showPinJobDestinationMarker(bitmapDescriptor : BitmapDescriptor, pinPosition : LatLng){
        destinyMarker?.remove()
        destinyMarker = map.addMarker(MarkerOptions().apply {
            position(pinPosition)
            icon(bitmapDescriptor)
            // This anchor puts the bitmap's bottom edge at pinPosition, near its left side rather
            // than centred as in the driver pin.
            anchor(0.1f, 1f)
        })
    }

    fun showPinJobDriverMarker(bitmapDescriptor : BitmapDescriptor, pinPosition : LatLng){
        driverMaker?.remove()
        driverMaker = map.addMarker(MarkerOptions().apply {
            position(pinPosition)
            icon(bitmapDescriptor)
            anchor(0.5f, 1f)
        })
    }

    fun getDestinyIconByJob(jobType: String): Int {
        var iconResource = R.drawable.icons8_marcador_blue

        // Both sides are uppercased, so the match ignores case: "Pickup" gives red, "RETURN" gives
        // yellow, and any other value, including an empty one, keeps blue.
        if (jobType.uppercase() == "pickup".uppercase()) {
            iconResource = R.drawable.icons8_marcador_red
        }

        if (jobType.uppercase() == "return".uppercase()) {
            iconResource = R.drawable.icons8_marcador_yellow
        }

        return iconResource
    }

    fun moveCameraToPosition(position: LatLng) {
        // Issues a 640-pixel vertical scroll, then an animation to a camera centred on position at
        // zoom 15 with tilt and bearing 0.
        map.animateCamera(CameraUpdateFactory.scrollBy(0f, 640f))
        map.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(position, 15f, 0f, 0f)))
    }

    fun drawPath(latLngs: List<LatLng>) {
        drawPath("#DF2E4B", latLngs)
    }

    fun drawPath(color: String, latLngs: List<LatLng>) {
        // Removing the old line first keeps only one route on the map.
        polyline?.let {
            it.remove()
            polyline = null
        }

        val options = PolylineOptions()
        options.addAll(latLngs)
        // Color.parseColor throws on a string it cannot parse, and the old line has already been
        // removed by then.
        options.color(Color.parseColor(color))
        options.width(7f)

        polyline = map.addPolyline(options)
    }

    fun moveCameraBetweenDriverAndDestiny() {
        // Does nothing unless both markers exist; fits both with 100 px padding over 1000 ms.
        if (driverMaker != null && destinyMarker != null) {
            val builder = LatLngBounds.Builder()
            builder.include(driverMaker?.position)
            builder.include(destinyMarker?.position)

            map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100), 1000, null)
        }
    }

    fun moveCameraBetweenPoints(points: List<LatLng>){
        // LatLngBounds.Builder.build throws when nothing was included, so points must not be
        // empty.
        val builder = LatLngBounds.Builder()

        for (point in points){
            builder.include(point)
        }

        // Two stages: centre on the bounds at zoom 13, then in onFinish fit the whole bounds with
        // 400 px padding; if the first animation is cancelled, the fit never runs.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(builder.build().center, 13f), 1000, object : GoogleMap.CancelableCallback{
            override fun onFinish() {
                try {
                    // Any Throwable from the fit is swallowed, leaving the camera at the zoom 13
                    // view.
                    map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 400))
                }catch (e: Throwable){
                }
            }
            override fun onCancel() {
            }
        })
    }

    fun moveCameraBetweenManyDestiny(driverPosition: LatLng) {
        if (manyDestinyMarkes != null) {
            val builder = LatLngBounds.Builder()

            // The driver position is always included, so the builder is never empty even when the
            // list is.
            builder.include(driverPosition)

            for (marker in manyDestinyMarkes!!) {
                builder.include(marker.position)
            }

            map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100), 1000, null)
        }
    }

    fun deleteDriverMarker() {
        driverMaker?.remove()
        driverMaker = null
    }

    fun deleteDestinyMarker() {
        destinyMarker?.remove()
        destinyMarker = null
    }

    /**
     * map.clear removes every marker and polyline, and the stored marker and polyline fields are
     * reset.
     */
    fun clear() {
        map.clear()
        polyline = null
        driverMaker = null
        destinyMarker = null

        // The markers were already removed by map.clear; this only empties the list, which stays
        // non-null.
        manyDestinyMarkes?.clear()
    }

    fun convertPositionsToLatLngList(points: ArrayList<ArrayList<Double>>): ArrayList<LatLng> {
        val latLngList = ArrayList<LatLng>()

        for (point in points) {
            // Each inner list is read as [longitude, latitude]: [-43.2, -22.9] becomes
            // LatLng(-22.9, -43.2); an inner list shorter than two throws.
            latLngList.add(LatLng(point[1], point[0]))
        }

        return latLngList
    }

    fun driverMoveToPosition(position: Location) {
        // With no marker yet, it is created at the target, so the animation starts and ends at the
        // same point.
        if(driverMaker == null){
            showDriverMarker(LatLng(position.latitude, position.longitude))
        }

        driverMaker?.let { driverMaker ->
            val latLngInterpolator = LatLngInterpolator()
            // The start is captured once, so overlapping calls each run their own runnable from
            // wherever the marker was when they started.
            val startPosition = driverMaker.position
            val finalPosition = LatLng(position.latitude, position.longitude)

            // Handler() binds to the calling thread's Looper, so this must be called on a looper
            // thread, and every frame runs there.
            val handler = Handler()
            val start = SystemClock.uptimeMillis()
            val interpolator = AccelerateDecelerateInterpolator()
            val durationInMs = 2000f

            handler.post(object : Runnable {
                var elapsed : Long = 0
                var t : Float = 0f
                var v : Float = 0f

                override fun run() {
                    elapsed = SystemClock.uptimeMillis() - start
                    // At 1000 ms, t is 0.5 and the accelerate-decelerate curve also gives 0.5;
                    // frames stop once t reaches 1.
                    t = elapsed / durationInMs
                    v = interpolator.getInterpolation(t)

                    // Moves the marker captured by let, not the field, so a marker replaced
                    // meanwhile keeps being moved.
                    driverMaker.position = latLngInterpolator.interpolate(startPosition, finalPosition, v)

                    // Repeat till progress is complete.
                    if (t < 1) {
                        // Post again 16ms later.
                        handler.postDelayed(this, 16)
                    }
                }
            })
        }
    }

    fun driverRotate(bearing: Float) {
        driverMaker?.let { driverMaker ->
            val handler = Handler()
            val start = SystemClock.uptimeMillis()
            val duration = 1555L

            val interpolator = LinearInterpolator()

            var startRotation = driverMaker.rotation


            handler.post(object : Runnable {
                override fun run() {
                    val elapsed = SystemClock.uptimeMillis() - start
                    val factor = elapsed.toFloat() / duration
                    val t = interpolator.getInterpolation(factor)

                    // Linear blend: with startRotation 90, bearing 270 and t 0.5, rot is 180.
                    val rot = t * bearing + (1 - t) * startRotation

                    // Values below -180 are halved: -200 becomes -100.
                    driverMaker.rotation = if ((-rot) > 180) rot / 2 else rot

                    // Storing the shown value means each frame blends from the previous frame:
                    // starting at 0 toward 90, t 0.5 gives 45, then t 0.6 gives 0.6*90+0.4*45 =
                    // 72.
                    startRotation = if ((-rot) > 180) rot / 2 else rot

                    if (t < 1.0) {
                        // Post again 16ms later.
                        handler.postDelayed(this, 16)
                    }
                }
            })
        }
    }
}
