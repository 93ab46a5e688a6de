/*
 * Lists the possible outcomes of a sign-in attempt as a sealed hierarchy, so a when over it can be
 * exhaustive. Only ApiError, VersionUnsupported and RedirectRouteInProgress carry data; the rest
 * are singletons.
 */
package br.com.brirovio.view.ui.fragment.signin

import br.com.brirovio.model.entity.api.Configuration

sealed class SignInResult {

    /**
     * Login failed with the given error message.
     */
    class ApiError(val error: String) : SignInResult()

    object WrongCredentials : SignInResult()

    object SameUser : SignInResult()

    class VersionUnsupported(val configuration: Configuration) : SignInResult()

    object RedirectMain : SignInResult()

    object RedirectSignUp : SignInResult()

    object RedirectLockedScreen : SignInResult()

    object RedirectOccurrenceLockedScreen : SignInResult()

    /**
     * Carries the ID of the route that is in progress.
     */
    class RedirectRouteInProgress(val routeId: Long) : SignInResult()

    object RedirectToGrisStatus: SignInResult()

}
