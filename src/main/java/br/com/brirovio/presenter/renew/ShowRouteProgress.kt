/*
 * Shows the view's progress indicator, which handleRouteResult hides afterwards.
 */
package br.com.brirovio.presenter.renew

import androidx.annotation.MainThread

@MainThread
internal fun RouteInProgressPresenter.showRouteProgress() {
    view.showProgress()
}
