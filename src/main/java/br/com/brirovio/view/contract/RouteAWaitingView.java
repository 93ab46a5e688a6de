/*
 * Route-list screen contract built on BaseView: it receives route offers, reports errors, clears
 * its adapter and supplies the device location to callers.
 */
package br.com.brirovio.view.contract;

import android.location.Location;

import br.com.brirovio.model.entity.api.ListRouteOffer;
import br.com.brirovio.view.ui.base.BaseView;

public interface RouteAWaitingView extends BaseView {
    void updateRoute(ListRouteOffer getRouteOffer);
    void errorRoute();
    void connectionError();
    Location getLocation();
    void clearAdapter();
}
