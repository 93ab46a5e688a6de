/*
 * Barcode scan-type mode of the conference state machine. A scanned code moves on to looking up
 * its volume. A further scan-type change picks barcode or input mode again from the action's
 * flags.
 */
package br.com.brirovio.view.ui.activity.conference.states

import android.util.Log
import br.com.brirovio.view.ui.activity.conference.actions.ConferenceAction
import br.com.brirovio.view.ui.base.Action
import br.com.brirovio.view.ui.base.State

class ChangeToBarcodeScanTypeState() : State {
    override fun consumeAction(action: Action): State {
        when (action) {
            is ConferenceAction.ScannedCodeAction -> return FindScannedVolumeState(action.code)
            is ConferenceAction.ChageScanTypeAction -> return changeScanType(action)
            else -> {
                Log.d("####STA", "Invalid action $action passed to state $this")
                // Any other action throws here, unlike the input-mode state, so callers may send
                // only ScannedCodeAction or ChageScanTypeAction in this state.
                throw IllegalStateException(
                    "Invalid action $action passed to state $this"
                )
            }
        }
    }


    private fun changeScanType(action: ConferenceAction.ChageScanTypeAction): State {
        // Example: flags (false, false) produce a new barcode-mode state, while (true, false),
        // (false, true) or (true, true) produce the input-mode state.
        return if( !action.isInputTypeCodeVisible && !action.isScancodeOutApp )
            ChangeToBarcodeScanTypeState()
        else
            ChangeToInputScanTypeState()
    }
}
