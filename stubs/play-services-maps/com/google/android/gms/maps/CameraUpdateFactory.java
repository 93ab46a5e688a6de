// Stand-in for Maps SDK's CameraUpdateFactory: camera moves on a Web-Mercator map of 256 dp tiles.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Each factory returns a lambda that the map later applies to its current position, pixel size and
 * density. x and y turn longitude and latitude into 0..1 Mercator fractions, and lat turns y back.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((from, w, h, d) -> position);
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((from, w, h, d) -> new CameraPosition(target, zoom, from.tilt, from.bearing));
    }

    public static CameraUpdate scrollBy(float xPixel, float yPixel) {
        return new CameraUpdate((from, w, h, d) -> {
            double world = 256 * d * Math.pow(2, from.zoom);
            double x = x(from.target.longitude) + xPixel / world;
            double y = Math.max(0, Math.min(1, y(from.target.latitude) + yPixel / world));
            return new CameraPosition(new LatLng(lat(y), x * 360 - 180), from.zoom, from.tilt, from.bearing);
        });
    }

    /** The largest zoom that shows the whole bounds inside the map less the padding on each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((from, w, h, d) -> {
            double dx = x(bounds.northeast.longitude) - x(bounds.southwest.longitude);
            if (dx < 0) dx += 1;
            double yn = y(bounds.northeast.latitude), ys = y(bounds.southwest.latitude);
            double tile = 256 * d;
            double zoom = Math.min(Math.log(Math.max(1, w - 2 * padding) / (tile * dx)),
                    Math.log(Math.max(1, h - 2 * padding) / (tile * (ys - yn)))) / Math.log(2);
            LatLng target = new LatLng(lat((yn + ys) / 2), bounds.getCenter().longitude);
            return new CameraPosition(target, (float) Math.min(zoom, 21), from.tilt, from.bearing);
        });
    }

    private static double x(double lng) { return (lng + 180) / 360; }

    private static double y(double lat) {
        double s = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    private static double lat(double y) { return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))); }
}
