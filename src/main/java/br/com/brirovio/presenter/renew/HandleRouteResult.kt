/*
 * Applies a route load response on the main thread. It reports any error, finishes the route when
 * the call succeeded with no body, and loads a fresh route online. When no fresh route arrives, it
 * falls back to the cached route offline, or else picks an error path.
 */
package br.com.brirovio.presenter.renew

import androidx.annotation.MainThread

import br.com.brirovio.model.entity.api.renew.Route
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.util.NetworkErrorHelper
import br.com.brirovio.util.sharedpref.BrirovioSharedPref

import retrofit2.Response

@MainThread
internal fun RouteInProgressPresenter.handleRouteResult(
    result: ApiCall<Response<Route>>,
    forceUpdate: Boolean,
    routeInProgress: Route?
) {
    view.hideProgress()

    if (result.error != null) {
        result.error.e.printStackTrace()
        NetworkErrorHelper.sendError(
            result.error.e,
            "RouteInProgressPresenter::loadRouteInProgress exception => ${result.error.e.message}"
        )
    }

    // A successful call with an empty body means no route is in progress, so the route is finished
    // and nothing else runs.
    if (result.error == null && result.data?.body() == null) {
        finishRoute()
        return
    }

    result.data?.body()?.let { response ->
        BrirovioSharedPref.isAppOffline.set(false)
        val routeInProgress = getRouteFromResult(result.data)
        processLoadingRoute(routeInProgress, forceUpdate)
    } ?: run {
        // Without a fresh route, fall back to the cached one and work offline
        if (routeInProgress != null) {
            BrirovioSharedPref.isAppOffline.set(true)
            processLoadingRoute(routeInProgress, forceUpdate)
            return
        }

        // This point is reached only with no cached route. Network failures send the user back to
        // the route screen, while not-found finishes the route.
        if (result.error is ApiCall.Error.Network) {
            view.connectionError()
            view.navigateToRoute()
            return
        }

        if (result.error?.isNotFound == true) {
            finishRoute()
            return
        }

        view.errorJob()
        view.navigateToRoute()
    }
}
