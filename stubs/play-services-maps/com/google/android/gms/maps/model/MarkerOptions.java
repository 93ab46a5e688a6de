// Stand-in for Maps SDK's MarkerOptions: the settings a marker is added with.
package com.google.android.gms.maps.model;

/**
 * Chained setters; the anchor starts at bottom centre, as in the SDK.
 */
public final class MarkerOptions {
    LatLng position;
    String title, snippet;
    BitmapDescriptor icon;
    float anchorU = 0.5f, anchorV = 1f;
    boolean flat;

    public MarkerOptions position(LatLng p) { position = p; return this; }

    public MarkerOptions title(String t) { title = t; return this; }

    public MarkerOptions snippet(String s) { snippet = s; return this; }

    public MarkerOptions icon(BitmapDescriptor d) { icon = d; return this; }

    public MarkerOptions anchor(float u, float v) { anchorU = u; anchorV = v; return this; }

    public MarkerOptions flat(boolean f) { flat = f; return this; }
}
