/*
 * Defines both sides of the offer screen: the activity forwards touch and click events through
 * Presenter, and the presenter drives what is shown through View.
 */
package br.com.brirovio.view.ui.activity.notifications.intrusive.stoproute

import br.com.brirovio.view.ui.base.BaseNewView

interface AddStopRouteIntrusiveNotificationContract {

    interface Presenter {

        fun loadData()
        fun closeButtonClicked()
        /**
         * Pressed and released bracket one hold of the confirm button; clicked means the offer was
         * accepted.
         */
        fun confirmButtonPressed()
        fun confirmButtonReleased()
        fun confirmButtonClicked()
    }

    interface View: BaseNewView {
        fun showLoading()
        fun hideLoading()
        fun showValue(value: String)
        fun showMap(url: String)
        fun showBottomInformation(text: String)
        fun showProgress(progress: Int, max: Int)
        fun disableButton()
        fun closeView()
        fun showDidSomethingWrongHappenMessage()
        fun showConnectionErrorMessage()
    }
}
