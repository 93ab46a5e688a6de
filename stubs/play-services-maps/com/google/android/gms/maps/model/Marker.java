// Stand-in for Maps SDK's Marker: a marker kept on the (not drawn) map until removed.
package com.google.android.gms.maps.model;

import java.util.List;

/**
 * Copies the options; remove drops it from the map's list.
 */
public final class Marker {
    private final List<? super Marker> owner;
    private LatLng position;
    private float rotation;
    private String title, snippet;
    private BitmapDescriptor icon;
    /**
     * Fixed here, while the SDK lets anchor, flatness and icon change.
     */
    private final float anchorU, anchorV;
    private final boolean flat;

    public Marker(List<? super Marker> owner, MarkerOptions o) {
        this.owner = owner;
        position = o.position;
        title = o.title;
        snippet = o.snippet;
        icon = o.icon;
        anchorU = o.anchorU;
        anchorV = o.anchorV;
        flat = o.flat;
    }

    public void remove() { owner.remove(this); }

    public LatLng getPosition() { return position; }

    public void setPosition(LatLng p) { position = p; }

    public float getRotation() { return rotation; }

    public void setRotation(float r) { rotation = r; }

    public String getTitle() { return title; }

    public void setTitle(String t) { title = t; }

    public String getSnippet() { return snippet; }

    public void setSnippet(String s) { snippet = s; }

    public BitmapDescriptor getIcon() { return icon; }

    public boolean isFlat() { return flat; }

    public float getAnchorU() { return anchorU; }

    public float getAnchorV() { return anchorV; }
}
