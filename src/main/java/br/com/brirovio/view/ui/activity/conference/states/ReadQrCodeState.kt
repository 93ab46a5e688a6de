/*
 * Choice point between scanning a QR code with the camera and typing it in. Pausing wraps this
 * instance so a resume returns to the same choice.
 */
package br.com.brirovio.view.ui.activity.conference.states

import android.util.Log
import br.com.brirovio.view.ui.activity.conference.actions.ConferenceAction
import br.com.brirovio.view.ui.base.Action
import br.com.brirovio.view.ui.base.State

class ReadQrCodeState : State {
    override fun consumeAction(action: Action): State {
        return when (action) {
            is ConferenceAction.ScanQrCodeAction -> ScanQrCodeState()
            is ConferenceAction.EnterQrCodeAction -> EnterQrCodeState()
            is ConferenceAction.PauseAction -> PauseState(this)
            else -> {
                Log.d("####STA", "Invalid action $action passed to state $this")
                // Any action other than the three above throws, so the caller must send only
                // ScanQrCodeAction, EnterQrCodeAction or PauseAction here.
                throw IllegalStateException(
                    "Invalid action $action passed to state $this"
                )
            }
        }
    }
}
