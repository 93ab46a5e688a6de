/*
 * Builds the convex hull of a set of map coordinates with a monotone chain over (latitude,
 * longitude) pairs. It turns the hull into a translucent red polygon, so the area around the
 * points can be drawn on a map.
 */
package br.com.brirovio.util

import android.graphics.Color

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolygonOptions

object MapUtils {

    fun getContainingPolygon(coordinates: List<LatLng>): List<LatLng> {
        val points = coordinates.map { Pair(it.latitude, it.longitude) }

        return getConvexHullPoints(points).map { LatLng(it.first, it.second) }
    }

    fun getPolygonOptions(coordinates: List<LatLng>): PolygonOptions {
        val containingPolygon = getContainingPolygon(coordinates)

        // 0x4DFF0000 is an ARGB translucent red fill.
        return PolygonOptions()
                .strokeColor(Color.RED)
                .fillColor(0x4DFF0000)
                .addAll(containingPolygon)
    }

    fun getConvexHullPoints(points: List<Pair<Double, Double>>): List<Pair<Double, Double>> {
        if (points.isEmpty()) {
            return emptyList()
        }

        val sortedPoints = points.sortedBy { it.first }
        val hull = mutableListOf<Pair<Double, Double>>()

        // Lower pass: pops the last point while the turn to p is not strictly counterclockwise, so
        // collinear points are dropped.
        for (p in sortedPoints) {
            while (hull.size >= 2 && !ccw(hull[hull.size - 2], hull.last(), p)) {
                hull.removeAt(hull.lastIndex)
            }
            hull.add(p)
        }

        // t keeps the upper pass from popping back into the lower chain.
        val t = hull.size + 1
        for (i in sortedPoints.size - 2 downTo 0) {
            val p = sortedPoints[i]
            while (hull.size >= t && !ccw(hull[hull.size - 2], hull.last(), p)) {
                hull.removeAt(hull.lastIndex)
            }
            hull.add(p)
        }

        // Drops the duplicated first point; with a single input point, this leaves an empty list.
        hull.removeAt(hull.lastIndex)

        return hull
    }

    private fun ccw(a: Pair<Double, Double>, b: Pair<Double, Double>, c: Pair<Double, Double>): Boolean {
        // The sign of the cross product: positive means a left turn, and zero (collinear) counts
        // as not ccw.
        return (b.first - a.first) * (c.second - a.second) > (b.second - a.second) * (c.first - a.first)
    }
}
