// Stand-in for Maps SDK's PolygonOptions.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Points in order; stroke black, fill transparent by default.
 */
public final class PolygonOptions {
    final List<LatLng> points = new ArrayList<>();
    int strokeColor = 0xff000000, fillColor;

    public PolygonOptions addAll(Iterable<LatLng> ps) { for (LatLng p : ps) points.add(p); return this; }

    public PolygonOptions strokeColor(int c) { strokeColor = c; return this; }

    public PolygonOptions fillColor(int c) { fillColor = c; return this; }
}
