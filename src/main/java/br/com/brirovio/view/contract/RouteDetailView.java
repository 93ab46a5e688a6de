/*
 * Route detail screen callbacks: it shows details, comments and a map path, navigates to the
 * in-progress, home or refuse screens, and reports accept, refuse, start, load and connection
 * failures.
 */
package br.com.brirovio.view.contract;

import br.com.brirovio.model.entity.api.ListRouteDetail;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface RouteDetailView {

    void navigateToInProgress();
    void navigateToHome();
    void navigateToRefuse();

    void showProgress();
    void hideProgress();

    void updateRouteDetail(ListRouteDetail listRouteDetail);
    void errorRouteDetail();

    void errorAccepted(String message);
    void errorRefused(String message);
    void errorStart();
    /**
     * Fully qualified so it is not read as java.lang.Error, which is what the simple name means
     * without an import.
     */
    void errorCustom(br.com.brirovio.model.entity.api.Error error);

    void showComments(String comments);
    void setDirection(List<LatLng> latLng);
    void backToRoute();
    void alreadyAccepted();
    void alreadyRefused();
    void connectionError();
    void showDialogAccepted();
}
