/*
 * Shows the volume that matched the last scanned code, which is kept in volume. From here the next
 * scan starts a new lookup, the scan type can change, or the screen can lock.
 */
package br.com.brirovio.view.ui.activity.conference.states

import android.util.Log
import br.com.brirovio.model.entity.db.VolumeEntity
import br.com.brirovio.view.ui.activity.conference.actions.ConferenceAction
import br.com.brirovio.view.ui.base.Action
import br.com.brirovio.view.ui.base.State

class ScannedVolumeFoundState(val volume: VolumeEntity) : State {
    override fun consumeAction(action: Action): State {
        // There is no pause branch here, so PauseAction falls through to the else branch and
        // leaves this state in place.
        when (action) {
            is ConferenceAction.ScannedCodeAction -> return FindScannedVolumeState(action.code)
            is ConferenceAction.ChageScanTypeAction -> return changeScanType(action)
            is ConferenceAction.LockScreenAction -> return LockScreenState()
            else -> {
                Log.d("####STA", "Invalid action $action passed to state $this")
                // The same instance is kept for unhandled actions, so the displayed volume stays
                // current.
                return this
            }
        }
    }


    private fun changeScanType(action: ConferenceAction.ChageScanTypeAction): State {
        // Example: flags (false, false) select barcode mode, and (false, true) selects input mode.
        return if( !action.isInputTypeCodeVisible && !action.isScancodeOutApp )
            ChangeToBarcodeScanTypeState()
        else
            ChangeToInputScanTypeState()
    }
}
