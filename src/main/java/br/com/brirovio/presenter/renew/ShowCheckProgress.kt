/*
 * Shows the view's progress indicator; handleCheckResult hides it again.
 */
package br.com.brirovio.presenter.renew

import androidx.annotation.MainThread

@MainThread
internal fun RouteInProgressPresenter.showCheckProgress() {
    view.showProgress()
}
