/*
 * Entry state of the conference state machine. It accepts only ScanQrCodeAction, which leads to
 * EnterQrCodeState, while ReadQrCodeState maps the same action to ScanQrCodeState.
 */
package br.com.brirovio.view.ui.activity.conference.states

import android.util.Log
import br.com.brirovio.view.ui.activity.conference.actions.ConferenceAction
import br.com.brirovio.view.ui.base.Action
import br.com.brirovio.view.ui.base.State

class StartState : State {
    override fun consumeAction(action: Action): State {
        return when (action) {
            is ConferenceAction.ScanQrCodeAction -> return EnterQrCodeState()
            else -> {
                Log.d("####STA", "Invalid action $action passed to state $this")
                // Every other action, including pause, throws, so the first action sent must be
                // ScanQrCodeAction.
                throw IllegalStateException(
                    "Invalid action $action passed to state $this"
                )
            }
        }
    }
}
