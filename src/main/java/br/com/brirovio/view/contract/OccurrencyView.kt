/*
 * An occurrence screen contract extending BaseNewView: it lists transition strings, enables
 * sending, reports a job error and returns to the route in progress.
 */
package br.com.brirovio.view.contract

import br.com.brirovio.view.ui.base.BaseNewView

interface OccurrencyView: BaseNewView {

    fun goBackToRouteInProgress()

    fun errorJob()

    fun showTransitions(occurrencies: List<String>)

    fun enableSendButton(isEnabled: Boolean)
}
