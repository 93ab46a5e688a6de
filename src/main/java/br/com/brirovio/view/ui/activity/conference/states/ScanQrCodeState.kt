/*
 * Camera QR scanning state. A scanned code is treated as the hub code and leads to ShowHubState.
 * Pausing wraps this instance. A scan-type change chooses barcode or input mode.
 */
package br.com.brirovio.view.ui.activity.conference.states

import android.util.Log
import br.com.brirovio.view.ui.activity.conference.actions.ConferenceAction
import br.com.brirovio.view.ui.base.Action
import br.com.brirovio.view.ui.base.State

class ScanQrCodeState : State {
    override fun consumeAction(action: Action): State {
        // ResumeAction is accepted here and keeps this instance, so a stray resume does not throw.
        // Any action outside the four handled ones still throws.
        return when (action) {
            is ConferenceAction.ScannedCodeAction -> return ShowHubState(action.code)
            is ConferenceAction.PauseAction -> return PauseState(this)
            is ConferenceAction.ResumeAction -> return this
            is ConferenceAction.ChageScanTypeAction -> return changeScanType(action)
            else -> {
                Log.d("####STA", "Invalid action $action passed to state $this")
                throw IllegalStateException(
                    "Invalid action $action passed to state $this"
                )
            }
        }
    }

    /**
     * Example: isInputTypeCodeVisible false and isScancodeOutApp false produce barcode mode. If
     * either is true, the result is input mode.
     */
    private fun changeScanType(action: ConferenceAction.ChageScanTypeAction): State {
        return if( !action.isInputTypeCodeVisible && !action.isScancodeOutApp )
            ChangeToBarcodeScanTypeState()
        else
            ChangeToInputScanTypeState()
    }
}
