/*
 * Displays the hub read from the QR code, which is kept in data. ScanIdentifierAction starts
 * volume scanning, and pausing wraps this instance.
 */
package br.com.brirovio.view.ui.activity.conference.states

import android.util.Log
import br.com.brirovio.view.ui.activity.conference.actions.ConferenceAction
import br.com.brirovio.view.ui.base.Action
import br.com.brirovio.view.ui.base.State

class ShowHubState(val data: String): State {
    override fun consumeAction(action: Action): State {
        return when (action) {
            is ConferenceAction.ScanIdentifierAction -> return ScanVolumesState()
            is ConferenceAction.PauseAction -> return PauseState(this)
            else -> {
                Log.d("####STA", "Invalid action $action passed to state $this")
                // Every action other than ScanIdentifierAction and PauseAction throws, so callers
                // must send only those two here.
                throw IllegalStateException(
                    "Invalid action $action passed to state $this"
                )
            }
        }
    }
}
