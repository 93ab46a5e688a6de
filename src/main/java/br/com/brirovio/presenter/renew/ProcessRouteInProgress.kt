/*
 * Main-thread entry that loads the given route through processLoadingRoute without passing
 * forceUpdate.
 */
package br.com.brirovio.presenter.renew

import androidx.annotation.MainThread

import br.com.brirovio.model.entity.api.renew.Route

@MainThread
internal fun RouteInProgressPresenter.processRouteInProgress(routeInProgress: Route) =
    processLoadingRoute(routeInProgress)
