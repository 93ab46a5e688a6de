/*
 * Wraps a pause or resume call in a progress indicator. Success reloads the route with a forced
 * refresh; failure shows the pause error message.
 */
package br.com.brirovio.presenter.renew

import br.com.brirovio.R
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.util.getString

internal fun RouteInProgressPresenter.showPauseProgress() = view.showProgress()

internal fun RouteInProgressPresenter.finishPauseResume(err: ApiCall.Error?) {
    view.hideProgress()
    if (err == null) {
        loadRoute(true)
    } else {
        view.showError(getString(R.string.pause_error))
    }
}
