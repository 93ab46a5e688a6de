/*
 * Defines the closed set of actions that drive the conference screen's state machine. Each State
 * in the states package matches on these subclasses in consumeAction to pick its next state. The
 * payload classes carry a scanned code, a found volume or scan-type flags on to the state they
 * lead to.
 */
package br.com.brirovio.view.ui.activity.conference.actions

import br.com.brirovio.model.entity.db.VolumeEntity
import br.com.brirovio.view.ui.base.Action

sealed class ConferenceAction : Action {

    class ScanQrCodeAction: ConferenceAction()

    class EnterQrCodeAction: ConferenceAction()

    class ScanIdentifierAction: ConferenceAction()

    class PauseAction : ConferenceAction()

    class ResumeAction : ConferenceAction()

    class ShowHubAction(val code: String): ConferenceAction()

    class ScannedCodeAction(val code: String) : ConferenceAction()

    class ScannedVolumeNotFoundAction(val code: String) : ConferenceAction()

    class ScannedVolumeFoundAction(val volume: VolumeEntity) : ConferenceAction()

    class LockScreenAction: ConferenceAction()

    /**
     * The two flags are only read together. When both are false, the next state is the barcode
     * scan-type state. When either is true, it is the input scan-type state.
     */
    class ChageScanTypeAction(val isInputTypeCodeVisible: Boolean, val isScancodeOutApp: Boolean): ConferenceAction()
}
