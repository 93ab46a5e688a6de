/*
 * The widest screen contract here, extending BaseView. It shows route and stop details, toggles
 * action buttons and the pause and processing states, and reports several kinds of error. It also
 * navigates to checkout variants and to the badge, destinations, occurrence, chat and navigation
 * screens. Navigation calls pass ids, except goToNavigateView, which takes an Address.
 */
package br.com.brirovio.view.contract.renew

import br.com.brirovio.model.entity.api.Address
import br.com.brirovio.model.entity.api.Error
import br.com.brirovio.view.ui.base.BaseView

interface RouteInProgressView : BaseView {

    fun showPartnerName(routePartner : String)

    fun openSummary()

    fun showLocationLoading()

    fun hideLocationLoading(mode: String)

    /**
     * The checkout and AppLight navigation methods share one parameter list, so the caller picks
     * the target flow by choosing the method, not by its arguments.
     */
    fun navigateToCheckout(routeId: Long, addressId: Long, jobType: String, countryCode: String)

    fun navigateToCheckoutDynamicVolumes(routeId: Long, addressId: Long, jobType: String, countryCode: String)

    fun navigateToCheckoutDelivery(routeId: Long, addressId: Long, jobType: String, countryCode: String)

    fun navigateToAppLightDelivery(routeId: Long, addressId: Long, jobType: String, countryCode: String)

    fun navigateToAppLightPickup(routeId: Long, addressId: Long, jobType: String, countryCode: String)

    fun showSequence(sequence : Int)

    fun enableFinishedLayout(enable: Boolean, deliveriesPending: Int)

    fun enableNavigationButton(enable: Boolean)

    fun enableCallToClientButton(enable: Boolean)

    fun enableInstructionsButton(enable: Boolean)

    fun enableArriveButton(enable: Boolean)

    fun showRouteProcessing(show:Boolean)

    /**
     * routeId is nullable, so the route may be shown by dynamicCode alone.
     */
    fun showRouteNumber(dynamicCode: String, routeId: String?)

    fun showAddress(address: String)

    fun showDescriptions(textDescription: String)

    fun showJobProgress(completeWeight: Int, capacityWeight: Int)

    fun callToClient(customerPhone: String)

    fun goToNavigateView(address: Address)

    fun goToOccurrencyView(addressId: Long)

    fun goToChatView()

    fun showBadgeView(badgeId: Long)

    fun showDestinationsView(routeId: Long)

    fun navigateToRoute()

    fun navigateToMain()

    fun showAlertUserMockLocation()

    fun showError(error: String)

    fun showInfoView(title: String)

    fun connectionError()

    fun connectionErrorDialog()

    fun errorJob()

    fun errorSend()

    fun errorCheckout()

    /**
     * Error here is the imported br.com.brirovio.model.entity.api.Error, which shadows
     * kotlin.Error in this file.
     */
    fun errorCustom(error: Error)

    fun infoButtonIsVisible(isVisible: Boolean)

    fun togglePauseState(newStatePause: Boolean)
}
