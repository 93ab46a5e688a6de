/*
 * The possible splash outcomes: a version error carrying a Configuration that may be null, or
 * navigation to main, login, either locked screen, or a route in progress whose id may be null.
 */
package br.com.brirovio.view.contract

import br.com.brirovio.model.entity.api.Configuration

interface SplashView {
    fun versionAllowedError(configuration: Configuration?)

    fun navigateToMain()

    fun showLockedScreen()

    fun showOcurrenceLockedScreen()

    fun navigateToLogin()

    fun navigateToRouteInProgress(routeId: Long?)
}
