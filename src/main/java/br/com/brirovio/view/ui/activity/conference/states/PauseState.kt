/*
 * Wraps the state that was active when pausing, so it can be restored unchanged.
 */
package br.com.brirovio.view.ui.activity.conference.states

import android.util.Log
import br.com.brirovio.view.ui.activity.conference.actions.ConferenceAction
import br.com.brirovio.view.ui.base.Action
import br.com.brirovio.view.ui.base.State

class PauseState(val state: State) : State {
    override fun consumeAction(action: Action): State {
        return when (action) {
            is ConferenceAction.ResumeAction -> return state
            else -> {
                Log.d("####STA", "Invalid action $action passed to state $this")
                // Any other action also returns the wrapped state, so leaving pause does not
                // require ResumeAction. The triggering action itself is dropped rather than passed
                // on.
                return state
            }
        }
    }
}
