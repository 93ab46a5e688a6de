/*
 * State-machine step: consuming an Action returns the next State.
 */
package br.com.brirovio.view.ui.base

interface State {

    fun consumeAction(action: Action): State
}
