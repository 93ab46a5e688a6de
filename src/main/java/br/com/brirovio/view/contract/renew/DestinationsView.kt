/*
 * A destinations screen contract extending BaseNewView. It renders a RouteInProgress, shows an
 * overview map of a ListRouteDetail, and navigates to checkout, navigateToAppLightDelivery or
 * navigateToAppLightPickup. All three navigation calls take a route id, an address id, a job type
 * and a country code.
 */
package br.com.brirovio.view.contract.renew

import android.view.View

import br.com.brirovio.model.entity.api.ListRouteDetail
import br.com.brirovio.model.entity.api.renew.RouteInProgress
import br.com.brirovio.view.ui.base.BaseNewView

interface DestinationsView : BaseNewView {
    fun onDestinationChanged()
    fun navigateToCheckout(routeId: Long, addressId: Long, jobType: String, countryCode: String)
    fun navigateToAppLightDelivery(routeId: Long, addressId: Long, jobType: String, countryCode: String)
    fun navigateToAppLightPickup(routeId: Long, addressId: Long, jobType: String, countryCode: String)
    fun showOverviewMap(routeDetail: ListRouteDetail)
    /**
     * Takes the specific View along with the flag, so the caller chooses which element is enabled
     * or disabled.
     */
    fun enableArriveButton(isEnabled: Boolean, jobView: View)
    fun showDestinations(home: RouteInProgress)
    fun connectionErrorDialog()
}
