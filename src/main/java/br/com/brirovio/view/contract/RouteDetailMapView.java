/*
 * Map screen callbacks that draw a direction path from LatLng points, with progress toggling.
 */
package br.com.brirovio.view.contract;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface RouteDetailMapView {
    void showProgress();
    void hideProgress();
    void setDirection(List<LatLng> latLng);
}
