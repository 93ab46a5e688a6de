/*
 * BaseView contract for a route-offer list: it receives offers, reports errors, clears its
 * adapter, hides its filter and exposes the device location.
 */
package br.com.brirovio.view.contract;

import android.location.Location;

import br.com.brirovio.model.entity.api.ListRouteOffer;
import br.com.brirovio.view.ui.base.BaseView;

public interface RouteOfferView extends BaseView{
    void updateRouteOffer(ListRouteOffer getRouteOffer);
    void errorRouteOffer();
    void connectionError();
    Location getLocation();
    void clearAdapter();
    void hideFilter ();
}
