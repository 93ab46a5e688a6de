// Stand-in for Maps SDK's Polyline: a line kept on the (not drawn) map until removed.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<? super Polyline> owner;
    private final List<LatLng> points;
    private final int color;
    private final float width;

    public Polyline(List<? super Polyline> owner, PolylineOptions o) {
        this.owner = owner;
        points = new ArrayList<>(o.points);
        color = o.color;
        width = o.width;
    }

    public void remove() { owner.remove(this); }

    public List<LatLng> getPoints() { return points; }

    public int getColor() { return color; }

    public float getWidth() { return width; }
}
