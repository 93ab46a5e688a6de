/*
 * Locked screen of the conference flow. Only ScanIdentifierAction unlocks it, and it returns to
 * volume scanning.
 */
package br.com.brirovio.view.ui.activity.conference.states

import android.util.Log
import br.com.brirovio.view.ui.activity.conference.actions.ConferenceAction
import br.com.brirovio.view.ui.base.Action
import br.com.brirovio.view.ui.base.State

class LockScreenState : State {
    override fun consumeAction(action: Action): State {
        when (action) {
            is ConferenceAction.ScanIdentifierAction -> return ScanVolumesState()
            else -> {
                Log.d("####STA", "Invalid action $action passed to state $this")
                // Every other action is logged, and the same locked instance is kept.
                return this
            }
        }
    }
}
