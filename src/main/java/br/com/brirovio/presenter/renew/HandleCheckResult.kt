/*
 * Handles a route check response on the main thread: it hides progress, warns with a dialog when
 * the cached route's jobs changed, and otherwise goes on to checkout and tracks the arrive click.
 */
package br.com.brirovio.presenter.renew

import androidx.annotation.MainThread

import br.com.brirovio.R
import br.com.brirovio.model.entity.api.renew.Route
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.util.getString
import br.com.brirovio.util.showOkDialog
import br.com.brirovio.util.sharedpref.BrirovioSharedPref

import retrofit2.Response

@MainThread
internal fun RouteInProgressPresenter.handleCheckResult(result: ApiCall<Response<Route>>) {
    view.hideProgress()
    // changed falls back to false when the body, the cached route or the didChangeJobs result is
    // null, so those cases still go on to checkout.
    val changed = result.data?.body()?.let {
        val routeInProgress = BrirovioSharedPref.routeInProgress.get()
        routeInProgress?.didChangeJobs(it)?.apply {
            if (this) {
                showOkDialog(context, getString(R.string.dialog_updated_route_title), getString(R.string.dialog_updated_route_msg))
            }
        }
    } ?: false

    if (!changed) {
        navigateToCheckout()
        trackArriveClick()
    }
}
