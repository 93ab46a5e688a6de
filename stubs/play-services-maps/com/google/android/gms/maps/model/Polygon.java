// Stand-in for Maps SDK's Polygon: an area kept on the (not drawn) map until removed.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private final List<? super Polygon> owner;
    private final List<LatLng> points;
    private final int strokeColor, fillColor;

    public Polygon(List<? super Polygon> owner, PolygonOptions o) {
        this.owner = owner;
        points = new ArrayList<>(o.points);
        strokeColor = o.strokeColor;
        fillColor = o.fillColor;
    }

    public void remove() { owner.remove(this); }

    public List<LatLng> getPoints() { return points; }

    public int getStrokeColor() { return strokeColor; }

    public int getFillColor() { return fillColor; }
}
