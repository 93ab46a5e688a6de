/*
 * Input scan-type mode of the conference state machine. It moves to the volume lookup on a scanned
 * code and switches scan type from the action's flags.
 */
package br.com.brirovio.view.ui.activity.conference.states

import android.util.Log
import br.com.brirovio.view.ui.activity.conference.actions.ConferenceAction
import br.com.brirovio.view.ui.base.Action
import br.com.brirovio.view.ui.base.State

class ChangeToInputScanTypeState() : State {
    override fun consumeAction(action: Action): State {
        return when (action) {
            is ConferenceAction.ScannedCodeAction -> return FindScannedVolumeState(action.code)
            is ConferenceAction.ChageScanTypeAction -> return changeScanType(action)
            else -> {
                Log.d("####STA", "Invalid action $action passed to state $this")
                // Unhandled actions are only logged, and the same instance is kept, so unexpected
                // input leaves the machine unchanged instead of throwing.
                return this
            }
        }
    }

    private fun changeScanType(action: ConferenceAction.ChageScanTypeAction): State {
        // Both flags false selects barcode mode, and any true flag keeps input mode as a new
        // instance.
        return if( !action.isInputTypeCodeVisible && !action.isScancodeOutApp )
            ChangeToBarcodeScanTypeState()
        else
            ChangeToInputScanTypeState()
    }
}
