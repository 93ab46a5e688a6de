/*
 * Waits for the result of looking up the scanned code, which is kept in code. The lookup outcome
 * arrives as an action and opens the found or not-found state.
 */
package br.com.brirovio.view.ui.activity.conference.states

import android.util.Log
import br.com.brirovio.view.ui.activity.conference.actions.ConferenceAction
import br.com.brirovio.view.ui.base.Action
import br.com.brirovio.view.ui.base.State

class FindScannedVolumeState(val code: String) : State {
    override fun consumeAction(action: Action): State {
        // PauseState wraps this instance, so resuming returns to the same pending lookup with its
        // code. ScanIdentifierAction abandons the lookup and goes back to scanning volumes.
        return when (action) {
            is ConferenceAction.ScannedVolumeFoundAction -> ScannedVolumeFoundState(action.volume)
            is ConferenceAction.ScannedVolumeNotFoundAction -> ScannedVolumeNotFoundState(action.code)
            is ConferenceAction.ScanIdentifierAction -> ScanVolumesState()
            is ConferenceAction.LockScreenAction -> LockScreenState()
            is ConferenceAction.PauseAction -> PauseState(this)
            else -> {
                Log.d("####STA", "Invalid action $action passed to state $this")
                // Unrelated actions, such as a second scanned code, are logged and ignored while
                // the lookup is pending.
                return this
            }
        }
    }
}
