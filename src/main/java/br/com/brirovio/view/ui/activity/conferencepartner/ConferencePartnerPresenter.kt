/*
 * Drives a scanning screen through State objects: each assignment to currentState runs
 * renderViewState, which undoes the old state's view setup and applies the new one's. User events
 * become ConferenceAction values passed to the current state's consumeAction, and the returned
 * state is stored, which triggers rendering. Two flags choose between scanning, typed input and
 * out-of-app scanning, and so decide layouts and button icons. Each accepted identifier becomes a
 * Conference record handed to PubSubHelper under "driver-pre-conference", after which the view
 * starts its send queue.
 */
package br.com.brirovio.view.ui.activity.conferencepartner

import android.content.Context
import android.util.Log

import br.com.brirovio.R
import br.com.brirovio.model.entity.api.User
import br.com.brirovio.model.service.AppDatabase
import br.com.brirovio.model.service.ULog
import br.com.brirovio.util.DateUtil
import br.com.brirovio.util.PubSubHelper
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.activity.conference.actions.ConferenceAction
import br.com.brirovio.view.ui.activity.conference.models.Conference
import br.com.brirovio.view.ui.activity.conference.states.ChangeToBarcodeScanTypeState
import br.com.brirovio.view.ui.activity.conference.states.ChangeToInputScanTypeState
import br.com.brirovio.view.ui.activity.conference.states.FindScannedVolumeState
import br.com.brirovio.view.ui.activity.conference.states.LockScreenState
import br.com.brirovio.view.ui.activity.conference.states.PauseState
import br.com.brirovio.view.ui.activity.conference.states.ScanQrCodeState
import br.com.brirovio.view.ui.activity.conference.states.ScanVolumesState
import br.com.brirovio.view.ui.activity.conference.states.ScannedVolumeFoundState
import br.com.brirovio.view.ui.activity.conference.states.ScannedVolumeNotFoundState
import br.com.brirovio.view.ui.activity.conference.states.ShowHubState
import br.com.brirovio.view.ui.activity.conference.states.StartState
import br.com.brirovio.view.ui.base.State

import com.google.gson.Gson

import java.util.Date

import kotlin.properties.Delegates

import rx.Subscription

class ConferencePartnerPresenter(private val db: AppDatabase,
                                 private val view: ConferencePartnerContract.View,
                                 val context: Context) : ConferencePartnerContract.Presenter {

    /**
     * True when codes are typed; forced back to false when out-of-app scanning is switched off.
     */
    private var isInputTypeCodeVisible = false

    /**
     * While true, the left button stays hidden.
     */
    private var isScancodeOutApp = false

    private var subscriptions: Subscription? = null

    /**
     * Used to drop an immediate repeat of the same code; cleared when the screen leaves
     * ScanQrCodeState.
     */
    private var lastScannedData: String = ""

    /**
     * Read once at construction; save needs its personal_info id.
     */
    private var driver: User? = BrirovioSharedPref.user.get() as User?

    private var numberOfBeepedVolumes = 0

    /**
     * The callback runs after every assignment, including assignments made inside renderViewState,
     * so a render step that sets another state renders that one before returning.
     */
    private var currentState: State by Delegates.observable(StartState()) { _, oldValue, newValue ->
        renderViewState(newValue, oldValue)
    }

    /**
     * Compares class names, so a new instance of the same state class changes nothing on screen.
     * Only the first matching old-state branch and the first matching new-state branch run, and
     * some states, such as ScanQrCodeState, have no setup branch.
     */
    internal fun renderViewState(newState: State, oldState: State) {
        if (newState.javaClass.name != oldState.javaClass.name) {
            Log.d("####STA", "newState: ${newState.javaClass.simpleName}, oldState: ${oldState.javaClass.simpleName}")
            if (oldState is StartState) {
                view.putViewsOnStartState()
            } else if (oldState is ScanQrCodeState) {
                hideViewsFromScanQrCodeState()
            } else if (oldState is ScanVolumesState) {
                view.hideVolumeInformation()
            } else if (oldState is FindScannedVolumeState) {
                view.hideLoadingVolumeInformation()
            } else if (oldState is ScannedVolumeFoundState) {
                view.hideVolumeInformation()
            } else if (oldState is ScannedVolumeNotFoundState) {
                view.hideVolumeInformation()
            } else if (oldState is PauseState) {
                view.resumeViews()
            }

            // Example: FindScannedVolumeState's handler assigns ScanVolumesState; that nested
            // render hides the loading view and sets up volume scanning before this call finishes.
            if (newState is PauseState) {
                view.pauseViews()
            } else if (newState is ShowHubState) {
                putViewOnShowHubInformation(newState)
            } else if (newState is ScanVolumesState) {
                putViewOnScanVolumesState()
            } else if (newState is FindScannedVolumeState) {
                putViewOnFindScannedVolumeState(newState)
            } else if (newState is ScannedVolumeNotFoundState) {
                putViewOnScannedVolumeNotFounState(newState)
            } else if (newState is ChangeToBarcodeScanTypeState) {
                putViewOnChangeToBarcodeScanTypeState()
            } else if (newState is ChangeToInputScanTypeState) {
                putViewOnChangeToInputScanTypeState()
            } else if (newState is LockScreenState) {
                view.showLockedScreen()
            }

        }
    }

    /**
     * Clearing the field makes a repeated call do nothing.
     */
    private fun releaseSubscriptions() {
        if (subscriptions != null && !subscriptions!!.isUnsubscribed) {
            subscriptions?.unsubscribe()
        }
        subscriptions = null
    }

    fun start() {
        currentState = ScanQrCodeState()
    }

    fun pause() {
        releaseSubscriptions()
        currentState = currentState.consumeAction(ConferenceAction.PauseAction())
    }

    fun resume() {
        currentState = currentState.consumeAction(ConferenceAction.ResumeAction())
    }

    /**
     * A repeat of the previous code is ignored without logging; a new code is logged remotely
     * before the current state gets it.
     */
    fun dataScanned(data: String) {
        if(data != lastScannedData) {
            Log.d("####STA", "ConferencePartnerPresenter::dataScanned - code => $data")
            ULog.send("PreCheckin", BrirovioSharedPref.userPhone, "ConferencePartnerPresenter::dataScanned - code => $data")
            lastScannedData = data
            currentState = currentState.consumeAction(ConferenceAction.ScannedCodeAction(data))
        }
    }

    /**
     * Same as dataScanned for typed codes, but an empty string returns at once and nothing is
     * logged.
     */
    fun enterDataScanned(data: String) {
        if(data.isEmpty()) {
            return
        }
        if(data != lastScannedData) {
            lastScannedData = data
            currentState = currentState.consumeAction(ConferenceAction.ScannedCodeAction(data))
        }
    }

    /**
     * In typed mode the flow restarts at ScanQrCodeState and the current flags are then applied
     * again; otherwise only the start layout and restart happen.
     */
    fun nextButtonClicked() {
        if(isInputTypeCodeVisible) {
            view.putViewOnInputTypeCodeState()
            start()
            currentState = currentState.consumeAction(ConferenceAction.ChageScanTypeAction(isInputTypeCodeVisible, isScancodeOutApp))
        } else {
            view.putViewsOnStartState()
            start()
        }
    }

    fun leftScannerButtonClicked() {
        isInputTypeCodeVisible = !isInputTypeCodeVisible
        if(isInputTypeCodeVisible) {
            view.changeIconLeftButton(R.drawable.ic_app_scanner)
        } else {
            view.changeIconLeftButton(R.drawable.ic_keyboard_32dp)
        }
        currentState = currentState.consumeAction(ConferenceAction.ChageScanTypeAction(isInputTypeCodeVisible, isScancodeOutApp))
    }

    /**
     * Turning this off also resets typed mode and restores the left button and both default icons.
     */
    fun rightScannerButtonClicked() {
        isScancodeOutApp = !isScancodeOutApp
        if(isScancodeOutApp) {
            view.changeVisibilityLeftButton(false)
            view.changeIconRightButton(R.drawable.ic_app_scanner)
        } else {
            isInputTypeCodeVisible = false
            view.changeVisibilityLeftButton(true)
            view.changeIconLeftButton(R.drawable.ic_keyboard_32dp)
            view.changeIconRightButton(R.drawable.ic_manual_scanner)
        }
        currentState = currentState.consumeAction(ConferenceAction.ChageScanTypeAction(isInputTypeCodeVisible, isScancodeOutApp))
    }

    private fun hideViewsFromScanQrCodeState() {
        lastScannedData = ""
    }

    /**
     * Either flag selects the input layout; the buttons are then set as rightScannerButtonClicked
     * sets them for the current isScancodeOutApp, without changing any flag.
     */
    private fun showViewsForVolumeScan() {
        if(isScancodeOutApp || isInputTypeCodeVisible) {
            putViewOnChangeToInputScanTypeState()
            if(isScancodeOutApp) {
                view.changeVisibilityLeftButton(false)
                view.changeIconRightButton(R.drawable.ic_app_scanner)
            } else {
                view.changeVisibilityLeftButton(true)
                view.changeIconLeftButton(R.drawable.ic_keyboard_32dp)
                view.changeIconRightButton(R.drawable.ic_manual_scanner)
            }
        } else {
            putViewOnChangeToBarcodeScanTypeState()
        }
    }


    fun unlockedScreen() {
        currentState = currentState.consumeAction(ConferenceAction.ScanIdentifierAction())
    }

    private fun putViewOnShowHubInformation(state: ShowHubState) {
        // Any throwable from consumeAction or from the nested render it triggers sends the flow
        // back to ScanQrCodeState.
        try {
            Log.d("####STA", "saveAwaitingPickup::onCompleted")
            currentState = currentState.consumeAction(ConferenceAction.ScanIdentifierAction())
        } catch (e: Throwable) {
            currentState = ScanQrCodeState()
        }

    }

    /**
     * showViewsForVolumeScan may replace the scan-code layout set first.
     */
    fun putViewOnScanVolumesState() {
        view.putViewOnScanTypeCodeState()
        view.putViewOnScanVolumesState()
        showViewsForVolumeScan()

        view.setProgressOfBeepedVolumes(numberOfBeepedVolumes)
    }

    /**
     * The view gets the count before checkInIdentifier adds one: with two volumes counted it shows
     * 2, the count becomes 3, and the following ScanVolumesState render sets progress to 3.
     */
    private fun putViewOnFindScannedVolumeState(state: FindScannedVolumeState) {
        view.putViewOnVolumeInfoFound(state.code, numberOfBeepedVolumes)
        checkInIdentifier(state.code)
        currentState = ScanVolumesState()
    }

    /**
     * A code not found is still saved and queued but does not raise the count.
     */
    private fun putViewOnScannedVolumeNotFounState(state: ScannedVolumeNotFoundState) {
        view.putViewOnVolumeNotFound(state.code)
        save(state.code)
    }

    private fun putViewOnChangeToBarcodeScanTypeState() {
        view.putViewOnScanTypeCodeState()
    }

    private fun putViewOnChangeToInputScanTypeState() {
        view.putViewOnInputTypeCodeState()
    }

    private fun checkInIdentifier(identifier: String) {
        save(identifier)
        numberOfBeepedVolumes = numberOfBeepedVolumes + 1
    }


    /**
     * Nothing is queued when the driver, its personal_info or its id is null, though the log line
     * is always sent. The timestamp is the current device time.
     */
    private fun save(identifier: String) {
        ULog.send("PreCheckin", BrirovioSharedPref.userPhone, "ConferencePartnerPresenter::Save:Identifier ${identifier}")
        driver?.personal_info?.id?.let {
            val conference = Conference(identifier, it, null, null, null, DateUtil.format(Date(), "yyyy-MM-dd HH:mm:ss"))
            createJob(conference, "driver-pre-conference")
        }
    }

    /**
     * Runs once per saved code, so the view is asked to start its queue after every job.
     */
    private fun createJob(conference: Conference, pubsubTopic: String) {
        ULog.send("PreCheckin", BrirovioSharedPref.userPhone, "ConferencePartnerPresenter::CreateJob:${Gson().toJson(conference)}")
        PubSubHelper.createConferenceJob(conference, db, pubsubTopic)
        sendingJobs()
    }

    private fun sendingJobs() {
        view.startQueueForSendPubSubJobs()
    }

    fun getDriverPhoneNumber(): String {
        return BrirovioSharedPref.userPhone
    }

}
