/*
 * Wraps a state after a resume.
 */
package br.com.brirovio.view.ui.activity.conference.states

import android.util.Log
import br.com.brirovio.view.ui.activity.conference.actions.ConferenceAction
import br.com.brirovio.view.ui.base.Action
import br.com.brirovio.view.ui.base.State

class ResumeState(val state: State) : State {
    override fun consumeAction(action: Action): State {
        // On pause, the inner state, not this wrapper, goes into PauseState, so a later resume
        // restores that inner state directly. Any other action throws.
        return when (action) {
            is ConferenceAction.PauseAction -> return PauseState(state)
            else -> {
                Log.d("####STA", "Invalid action $action passed to state $this")
                throw IllegalStateException(
                    "Invalid action $action passed to state $this"
                )
            }
        }
    }
}
