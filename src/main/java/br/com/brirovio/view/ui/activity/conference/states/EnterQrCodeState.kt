/*
 * State for typing a code by hand. Its only exit is ShowHubAction, which carries the entered code
 * into ShowHubState.
 */
package br.com.brirovio.view.ui.activity.conference.states

import android.util.Log
import br.com.brirovio.view.ui.activity.conference.actions.ConferenceAction
import br.com.brirovio.view.ui.base.Action
import br.com.brirovio.view.ui.base.State

class EnterQrCodeState : State {
    override fun consumeAction(action: Action): State {
        return when (action) {
            is ConferenceAction.ShowHubAction -> ShowHubState(action.code)
            else -> {
                Log.d("####STA", "Invalid action $action passed to state $this")
                // Every other action, including pause, throws, so the caller must send only
                // ShowHubAction here.
                throw IllegalStateException(
                    "Invalid action $action passed to state $this"
                )
            }
        }
    }
}
