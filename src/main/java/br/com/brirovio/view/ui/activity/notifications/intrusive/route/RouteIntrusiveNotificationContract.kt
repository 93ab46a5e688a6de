/*
 * Pairs the route offer screen with its presenter. The presenter reacts to data loading, confirm
 * press, release and click, rejection and vehicle choice. It drives the View through show/hide
 * calls, dialogs and the vehicle list. The View also saves and checks the stored time that stops
 * new offer screens from opening.
 */
package br.com.brirovio.view.ui.activity.notifications.intrusive.route

import br.com.brirovio.model.entity.notification.VehicleNotification
import br.com.brirovio.view.ui.base.BaseNewView

interface RouteIntrusiveNotificationContract {
    interface View : BaseNewView {
        fun showLoading()
        fun hideLoading()
        fun showConnectionErrorMessage()
        fun showDidSomethingWrongHappenMessage()
        fun closeView()
        fun disableButton()
        fun enableButton()
        fun showMap(url: String)
        fun showEstimative(text: String)
        fun showPrice(text: String)
        fun showRegionAndTotalStops(text: String)
        fun showProgress(progress: Int, max: Int)
        fun showRouteType(text: String, textColor: Int, textBackgroundColor: Int)
        fun showCardDataView()
        fun hideCardDataView()
        fun showCardRouteAlreadyAccepted()
        fun hideCardRouteAlreadyAccepted()
        fun showRejectedButton()
        fun hideRejectedButton()
        fun showsMessageRouteAcceptedInfo()
        fun showsMessageNotThisTime()
        fun setVehiclesList(vehicles: List<VehicleNotification>)
        fun saveLastReceivedTinderTime()
        fun checkLastTinderReceivedDate(): Boolean
    }

    /**
     * confirmButtonPressed and confirmButtonReleased follow touch-down and touch-up on the confirm
     * button, while confirmButtonClicked is a separate event.
     */
    interface Presenter {
        fun loadData()
        fun confirmButtonPressed()
        fun confirmButtonReleased()
        fun confirmButtonClicked()
        fun rejectButtonClicked()
        fun setSelectedVehicle(vehicle: VehicleNotification)
    }
}
