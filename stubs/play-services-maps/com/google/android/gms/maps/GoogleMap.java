// Stand-in for Maps SDK's GoogleMap: nothing is drawn; it keeps the markers, lines, areas and camera the app sets.
package com.google.android.gms.maps;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Markers, lines and areas live in lists that each object also holds, so its remove takes it out.
 * Camera moves go through moveCamera, which first cancels any pending animation callback and
 * clamps zoom to 2..21.
 */
public class GoogleMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final View view;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private boolean myLocationEnabled;
    private OnMapClickListener onMapClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private CancelableCallback animating;
    private Runnable animationEnd;

    /** A tap on the map's view counts as a tap on the point the camera looks at. */
    GoogleMap(View view) {
        this.view = view;
        if (view != null) view.setOnClickListener(v -> {
            if (onMapClickListener != null) onMapClickListener.onMapClick(camera.target);
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(markers, options);
        markers.add(m);
        return m;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline p = new Polyline(polylines, options);
        polylines.add(p);
        return p;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon p = new Polygon(polygons, options);
        polygons.add(p);
        return p;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        polygons.clear();
    }

    public void moveCamera(CameraUpdate update) {
        cancelAnimation();
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Falls back to the screen size before layout, whereas the SDK's newLatLngBounds(bounds,
        // padding) throws while the map has no size.
        int w = view != null && view.getWidth() > 0 ? view.getWidth() : dm.widthPixels;
        int h = view != null && view.getHeight() > 0 ? view.getHeight() : dm.heightPixels;
        CameraPosition c = update.move.apply(camera, w, h, dm.density);
        camera = new CameraPosition(c.target, Math.max(2f, Math.min(21f, c.zoom)), c.tilt, c.bearing);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, 0, null);
    }

    /** The camera is at the end position at once; the callback hears onFinish after the duration, or onCancel when another move comes first. */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback == null) return;
        animating = callback;
        animationEnd = () -> {
            animating = null;
            callback.onFinish();
        };
        MAIN.postDelayed(animationEnd, durationMs);
    }

    private void cancelAnimation() {
        CancelableCallback c = animating;
        if (c == null) return;
        animating = null;
        MAIN.removeCallbacks(animationEnd);
        c.onCancel();
    }

    public CameraPosition getCameraPosition() { return camera; }

    public UiSettings getUiSettings() { return uiSettings; }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    /**
     * Only a flag here; the SDK throws SecurityException without location permission.
     */
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    public void setOnMapClickListener(OnMapClickListener listener) { onMapClickListener = listener; }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }

    /** Not in the Maps SDK: what the app put on the map, for tests. */
    public InfoWindowAdapter getInfoWindowAdapter() { return infoWindowAdapter; }

    /**
     * Like getInfoWindowAdapter, not in the Maps SDK.
     */
    public List<Marker> getMarkers() { return Collections.unmodifiableList(markers); }

    public List<Polyline> getPolylines() { return Collections.unmodifiableList(polylines); }

    public List<Polygon> getPolygons() { return Collections.unmodifiableList(polygons); }
}
