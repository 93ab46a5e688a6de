// Stand-in for Maps SDK's MapFragment: shows an empty view and hands the app a GoogleMap that keeps what is put on it.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MapFragment extends android.app.Fragment {
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /** The callback runs on the main thread, later, with the same map every time. */
    public void getMapAsync(OnMapReadyCallback callback) {
        // Unlike the SDK, calls off the main thread don't throw.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (map == null) map = new GoogleMap(getView());
            callback.onMapReady(map);
        });
    }
}
