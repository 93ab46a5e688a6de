/*
 * Toggles the view's instructions button from the presenter's hasAdditionalInstructions flag.
 */
package br.com.brirovio.presenter.renew

import androidx.annotation.MainThread

@MainThread
internal fun RouteInProgressPresenter.enableInstructions() {
    view.enableInstructionsButton(hasAdditionalInstructions)
}
