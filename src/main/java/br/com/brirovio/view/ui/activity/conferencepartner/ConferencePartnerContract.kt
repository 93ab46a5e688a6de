/*
 * Defines the calls a conference-partner screen must support so the presenter can switch it
 * between start, scan, typed-input, volume, found, not-found and locked layouts, adjust its two
 * side buttons and start the job-sending queue.
 */
package br.com.brirovio.view.ui.activity.conferencepartner

import br.com.brirovio.view.ui.base.BaseNewView

interface ConferencePartnerContract {

    interface View : BaseNewView {

        fun pauseViews()

        fun resumeViews()

        fun showLockedScreen()

        fun putViewsOnStartState()

        fun putViewOnScanTypeCodeState()

        fun putViewOnInputTypeCodeState()

        fun changeVisibilityLeftButton(isVisible: Boolean)

        fun hideVolumeInformation()

        fun setProgressOfBeepedVolumes(amount: Int)

        fun startQueueForSendPubSubJobs()

        fun putViewOnScanVolumesState()

        fun putViewOnVolumeInfoFound(identifier: String, numberOfBeepedVolumes: Int)

        fun putViewOnVolumeNotFound(identifier: String)

        fun putViewOnVolumeInformation()

        fun putViewOnLodingVolumeInfomation()

        fun hideLoadingVolumeInformation()

        fun changeIconLeftButton(icon: Int)

        fun changeIconRightButton(icon: Int)
    }

    /**
     * Declares no members; callers use the presenter's own public methods.
     */
    interface Presenter

}
