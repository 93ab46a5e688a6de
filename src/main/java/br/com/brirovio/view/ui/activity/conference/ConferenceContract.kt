/*
 * Pairs a presenter and a view for a volume conference screen. The screen forwards lifecycle
 * calls, scanned or entered data, scanner button taps and unlocking to the Presenter. The
 * Presenter answers by moving the View between states through its putViewOn and hide methods. It
 * also updates button icons, beeped-volume progress and the storage name, and reports errors.
 */
package br.com.brirovio.view.ui.activity.conference

import br.com.brirovio.model.entity.db.VolumeEntity
import br.com.brirovio.view.ui.base.BaseNewView

interface ConferenceContract {

    /**
     * Lifecycle and scanner input the screen forwards to the presenter.
     */
    interface Presenter {
        fun start()
        fun pause()
        fun resume()
        fun dataScanned(data: String)
        fun enterDataScanned(data: String)
        fun leftScannerButtonClicked()
        fun rightScannerButtonClicked()
        fun unlockedScreen()
    }

    /**
     * Extends BaseNewView, so implementations also have to supply that interface's members.
     */
    interface View: BaseNewView {

        fun showLockedScreen()
        fun putViewsOnStartState()
        fun changeIconLeftButton(left: Int)
        fun changeIconRightButton(right: Int)
        fun changeVisibilityLeftButton(visible: Boolean)
        fun putViewOnInputTypeCodeState()
        fun putViewOnScanQrCode()
        fun putViewOnVolumeNotFound(volumeIdentifier: String)
        /**
         * A found volume is passed as a full VolumeEntity, while the not-found state receives only
         * the identifier that was looked up.
         */
        fun putViewOnVolumeInfoFound(volume: VolumeEntity)
        fun putViewOnScanTypeCodeState()


        fun putViewOnLodingVolumeInfomation()
        fun hideLoadingVolumeInformation()
        fun putViewOnVolumeInformation()
        fun hideVolumeInformation()
        fun setProgressOfBeepedVolumes(total: Int)
        fun pauseViews()
        fun resumeViews()
        fun putViewOnShowHubState()
        fun hideViewsFromShowHubState()
        fun putViewOnScanVolumesState()
        fun hideViewsFromScanQrCodeState()
        fun playBeep()
        fun showMessageError(messageError: String)
        fun startQueueForSendPubSubJobs()
        fun setStorageName(name: String)
    }
}
