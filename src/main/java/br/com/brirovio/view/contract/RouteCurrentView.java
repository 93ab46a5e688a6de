/*
 * BaseView contract for the current-route screen: it takes a single Route, reports errors, clears
 * its adapter and exposes the device location.
 */
package br.com.brirovio.view.contract;

import android.location.Location;

import br.com.brirovio.model.entity.api.renew.Route;
import br.com.brirovio.view.ui.base.BaseView;

public interface RouteCurrentView extends BaseView{
    void updateRoute(Route route);
    void errorRoute();
    void connectionError();
    Location getLocation();
    void clearAdapter();
}
