// Stand-in for Maps SDK's LatLngBounds: the smallest box (crossing the 180th meridian when shorter) holding the included points.
package com.google.android.gms.maps.model;

/**
 * The builder widens south, north, west and east per point; build throws before any point is
 * included.
 */
public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    /**
     * Accepts a southwest latitude above the northeast one; the SDK throws
     * IllegalArgumentException there.
     */
    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public LatLng getCenter() {
        double west = southwest.longitude, east = northeast.longitude;
        double lng = west <= east ? (west + east) / 2 : (west + east + 360) / 2;
        return new LatLng((southwest.latitude + northeast.latitude) / 2, lng);
    }

    public boolean contains(LatLng p) {
        return southwest.latitude <= p.latitude && p.latitude <= northeast.latitude && inLng(southwest.longitude, northeast.longitude, p.longitude);
    }

    static boolean inLng(double west, double east, double lng) {
        return west <= east ? west <= lng && lng <= east : west <= lng || lng <= east;
    }

    @Override
    public String toString() { return "LatLngBounds{southwest=" + southwest + ", northeast=" + northeast + "}"; }

    public static final class Builder {
        private double south = Double.POSITIVE_INFINITY, north = Double.NEGATIVE_INFINITY, west = Double.NaN, east = Double.NaN;

        public Builder include(LatLng p) {
            south = Math.min(south, p.latitude);
            north = Math.max(north, p.latitude);
            double lng = p.longitude;
            if (Double.isNaN(west)) {
                west = east = lng;
            } else if (!inLng(west, east, lng)) {
                // Grow toward whichever side needs the smaller step.
                if (((west - lng) % 360 + 360) % 360 < ((lng - east) % 360 + 360) % 360) west = lng;
                else east = lng;
            }
            return this;
        }

        public LatLngBounds build() {
            if (Double.isNaN(west)) throw new IllegalStateException("no included points");
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
