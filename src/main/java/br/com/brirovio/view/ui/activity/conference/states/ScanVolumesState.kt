/*
 * Main volume scanning state. Each scanned code starts a lookup in FindScannedVolumeState. The
 * screen can also be locked, paused or switched between barcode and input scan types.
 */
package br.com.brirovio.view.ui.activity.conference.states

import android.util.Log
import br.com.brirovio.view.ui.activity.conference.actions.ConferenceAction
import br.com.brirovio.view.ui.base.Action
import br.com.brirovio.view.ui.base.State

class ScanVolumesState : State {
    override fun consumeAction(action: Action): State {
        // Pausing wraps this instance, so resuming returns here rather than to a new state.
        return when (action) {
            is ConferenceAction.ScannedCodeAction -> return FindScannedVolumeState(action.code)
            is ConferenceAction.ChageScanTypeAction -> return changeScanType(action)
            is ConferenceAction.LockScreenAction -> return LockScreenState()
            is ConferenceAction.PauseAction -> return PauseState(this)
            else -> {
                Log.d("####STA", "Invalid action $action passed to state $this")
                // Unhandled actions are logged, and the same instance is kept, so scanning
                // continues.
                return this
            }
        }
    }

    private fun changeScanType(action: ConferenceAction.ChageScanTypeAction): State {
        // Both flags false selects barcode mode, and any true flag selects input mode.
        return if( !action.isInputTypeCodeVisible && !action.isScancodeOutApp )
            ChangeToBarcodeScanTypeState()
        else
            ChangeToInputScanTypeState()
    }

}
