/*
 * Runs a scanning screen as a state machine: a scanned payload is parsed as JSON into a warehouse
 * record, pickup data for it is fetched from the REST API and stored locally, and then each
 * scanned volume identifier is looked up in the local database. Every assignment to currentState
 * goes through the observable delegate, which calls renderViewState to tear down the old state's
 * views and build the new state's views. Transitions are decided by each state's consumeAction,
 * and the presenter only feeds it actions. Matched and unmatched scans are both queued as pub/sub
 * jobs in the database, and the view is asked to send them.
 */
package br.com.brirovio.view.ui.activity.conference

import android.content.Context
import android.os.Handler
import android.util.Log

import br.com.brirovio.R
import br.com.brirovio.model.entity.api.AwaitingPickup
import br.com.brirovio.model.entity.api.User
import br.com.brirovio.model.entity.api.renew.Destination
import br.com.brirovio.model.entity.db.VolumeEntity
import br.com.brirovio.model.service.AppDatabase
import br.com.brirovio.model.service.BrirovioRestService
import br.com.brirovio.util.DateUtil
import br.com.brirovio.util.NetworkErrorHelper
import br.com.brirovio.util.PubSubHelper
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.activity.conference.actions.ConferenceAction
import br.com.brirovio.view.ui.activity.conference.models.Conference
import br.com.brirovio.view.ui.activity.conference.models.WareHouse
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

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Calendar
import java.util.Date

import kotlin.properties.Delegates

import retrofit2.adapter.rxjava.HttpException

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Holds mutable scan state, so every method expects to be called on one thread; Rx results are
 * observed on the Android main thread.
 */
class ConferencePresenter(private val db: AppDatabase
                          , private val view: ConferenceContract.View
                          , val context: Context) : ConferenceContract.Presenter {

    private val service = BrirovioRestService
    /**
     * Holds only the most recent Rx subscription; getAwaitingPickup and saveAwaitingPickup each
     * replace it, and releaseSubscriptions cancels whichever one is held.
     */
    private var subscriptions: Subscription? = null
    /**
     * Set only when a ShowHubState payload parses; while it is null, both save overloads queue
     * nothing.
     */
    private var warehouse : WareHouse?  = null
    /**
     * Duplicate filter shared by camera and manual entry; it is cleared when leaving
     * ScanQrCodeState, so the code read there does not block the next phase.
     */
    private var lastScannedData = ""
    /**
     * Starts at construction time, so a camera scan within 500 ms of creating the presenter is
     * dropped.
     */
    private var lastTimeScanned : Long = 0
    private var isScancodeOutApp = false
    private var isInputTypeCodeVisible = false
    /**
     * Number of volumes checked in during the current ScanVolumesState; blocked volumes that lock
     * the screen are not counted.
     */
    private var numberOfBeepedVolumes = 0
    /**
     * Read once at construction; a user changed later in shared preferences is not seen by save.
     */
    private var driver : User? = BrirovioSharedPref.user.get()

    /**
     * The callback fires after every assignment, including one that sets a state of the same
     * class; renderViewState filters those.
     */
    private var currentState: State by Delegates.observable<State>(StartState()) { _, oldState, newState ->
        renderViewState(newState, oldState)
    }

    init {
        lastTimeScanned = Calendar.getInstance().timeInMillis
    }

    private fun renderViewState(newState: State, oldState: State) {
        // Compares classes rather than instances, so a new ScanVolumesState replacing an old one
        // causes no teardown or rebuild, and any data carried by the new instance is not rendered.
        if (newState::class.java.name == oldState::class.java.name) {
            return
        }
        Log.d("####STA", "newState: ${newState::class.java.simpleName}, oldState: ${oldState::class.java.simpleName}")
        // Teardown of the outgoing state. PauseState, LockScreenState and the two scan-type states
        // have no teardown branch.
        if (oldState is StartState) {
            view.putViewsOnStartState()
        } else if(oldState is ScanQrCodeState) {
            hideViewsFromScanQrCodeState()
        } else if (oldState is ShowHubState) {
            view.hideViewsFromShowHubState()
        } else if (oldState is ScanVolumesState) {
            view.hideVolumeInformation()
        } else if (oldState is FindScannedVolumeState) {
            view.hideLoadingVolumeInformation()
        } else if (oldState is ScannedVolumeFoundState) {
            view.hideVolumeInformation()
        } else if (oldState is ScannedVolumeNotFoundState) {
            view.hideVolumeInformation()
        }

        // Builds the incoming state. Some builders assign currentState themselves, which re-enters
        // this method before the outer call returns.
        if(newState is ScanQrCodeState) {
            putViewOnScanQrCode()
        } else if (newState is PauseState) {
            view.pauseViews()
        } else if (newState is ShowHubState) {
            putViewOnShowHubInformation(newState)
        } else if (newState is ScanVolumesState) {
            putViewOnScanVolumesState()
        } else if (newState is FindScannedVolumeState) {
            putViewOnFindScannedVolumeState(newState)
        } else if (newState is ScannedVolumeFoundState) {
            putViewOnScannedVolumeFoundState(newState)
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

    private fun releaseSubscriptions() {
        // Tolerates a null or already finished subscription and always clears the reference
        // afterwards.
        if(subscriptions != null && !subscriptions!!.isUnsubscribed) {
            subscriptions!!.unsubscribe()
        }
        subscriptions = null
    }

    override fun start() {
        // Sets the state directly instead of through consumeAction, so start always restarts at QR
        // scanning.
        currentState = ScanQrCodeState()
    }

    override fun pause() {
        // Cancels the pending request first, so its onCompleted cannot push ScanIdentifierAction
        // into the paused state.
        releaseSubscriptions()
        currentState = currentState.consumeAction(ConferenceAction.PauseAction())
    }

    override fun resume() {
        currentState = currentState.consumeAction(ConferenceAction.ResumeAction())
    }

    override fun dataScanned(data: String) {
        // Beeps for every read, including reads the filter below drops.
        view.playBeep()
        Log.d("####STA", "ConferencePresenter::dataScanned - code => $data")
        val timeInMilis = Calendar.getInstance().timeInMillis
        if ((timeInMilis - lastTimeScanned) > 500 && data != lastScannedData) {
            lastScannedData = data
            currentState = currentState.consumeAction(ConferenceAction.ScannedCodeAction(data))
        }
        lastTimeScanned = timeInMilis
    }

    /**
     * Manual entry has no time window; only empty input and a repeat of the last accepted code are
     * ignored.
     */
    override fun enterDataScanned(data: String) {
        if(data.isEmpty()) {
            return
        }
        if(data != lastScannedData) {
            // Clearing the flag after a manual code makes showViewsForVolumeScan pick the camera
            // layout the next time volume scanning is shown.
            if (isInputTypeCodeVisible && !isScancodeOutApp) {
                isInputTypeCodeVisible = false
            }
            lastScannedData = data
            currentState = currentState.consumeAction(ConferenceAction.ScannedCodeAction(data))
        }
    }

    override fun leftScannerButtonClicked() {
        // Toggles keyboard entry and passes both mode flags to the state, which decides whether to
        // switch layouts.
        isInputTypeCodeVisible = !isInputTypeCodeVisible
        if(isInputTypeCodeVisible) {
            view.changeIconLeftButton(R.drawable.ic_app_scanner)
        } else {
            view.changeIconLeftButton(R.drawable.ic_keyboard_32dp)
        }
        currentState = currentState.consumeAction(ConferenceAction.ChageScanTypeAction(isInputTypeCodeVisible, isScancodeOutApp))
    }

    override fun rightScannerButtonClicked() {
        // Toggling the external scanner hides the keyboard button while it is on. Turning it off
        // also resets keyboard entry, so the left icon is reset too.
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
        view.hideViewsFromScanQrCodeState()

    }

    /**
     * The camera layout is used only when both flags are false; otherwise the input layout is
     * shown and the buttons are restored to match the flags.
     */
    private fun showViewsForVolumeScan() {
        if (!isScancodeOutApp && !isInputTypeCodeVisible) {
            putViewOnChangeToBarcodeScanTypeState()
        } else {
            putViewOnChangeToInputScanTypeState()
            if(isScancodeOutApp) {
                view.changeVisibilityLeftButton(false)
                view.changeIconRightButton(R.drawable.ic_app_scanner)
            } else {
                view.changeVisibilityLeftButton(true)
                view.changeIconLeftButton(R.drawable.ic_keyboard_32dp)
                view.changeIconRightButton(R.drawable.ic_manual_scanner)
            }
        }
    }

    override fun unlockedScreen() {
        // Sends the same action that follows a stored pickup, so after unlocking, the state
        // decides where scanning resumes.
        currentState = currentState.consumeAction(ConferenceAction.ScanIdentifierAction())
    }



    //Region:: @putViewsOnStates
    private fun putViewOnScanQrCode() {
        view.putViewOnScanQrCode()
    }

    private fun putViewOnShowHubInformation(showHubState : ShowHubState) {
        try {
            // If the payload is not valid JSON, the catch returns to QR scanning. If Gson yields
            // null, nothing happens and the state stays ShowHubState.
            val localWarehouse = Gson().fromJson(showHubState.data, WareHouse::class.java)
            if (localWarehouse != null) {
                warehouse = localWarehouse
                view.putViewOnShowHubState()
                view.setStorageName(localWarehouse.name)
                // The fetch starts only after warehouse is set; its insert's completion is what
                // moves the screen on.
                getAwaitingPickup()
            }

        } catch (e: Throwable) {
            currentState = ScanQrCodeState()
        }
    }

    private fun putViewOnScanVolumesState() {
        // Resets the counter on every entry into ScanVolumesState, so the progress shown starts at
        // zero.
        loadCheckinInformations()
        view.putViewOnScanVolumesState()
        showViewsForVolumeScan()
        view.setProgressOfBeepedVolumes(numberOfBeepedVolumes)
    }

    private fun putViewOnFindScannedVolumeState(findScannedVolumeState : FindScannedVolumeState) {
        view.putViewOnLodingVolumeInfomation()
        // The database lookup runs synchronously inside this render, and its result replaces
        // currentState again.
        findVolumeByIdentifier(findScannedVolumeState.code)
    }

    private fun putViewOnScannedVolumeFoundState(state : ScannedVolumeFoundState) {
        view.setProgressOfBeepedVolumes(numberOfBeepedVolumes)
        view.putViewOnVolumeInfoFound(state.volume)
    }

    private fun putViewOnScannedVolumeNotFounState(state : ScannedVolumeNotFoundState) {
        view.putViewOnVolumeNotFound(state.code)
    }

    private fun putViewOnChangeToBarcodeScanTypeState() {
        view.putViewOnScanTypeCodeState()
    }

    private fun putViewOnChangeToInputScanTypeState() {
        view.putViewOnInputTypeCodeState()
    }

    //Region:: @Helper
    private fun loadCheckinInformations() {
        numberOfBeepedVolumes = 0
    }

    private fun waitTimeForGoToScanVolumes() {
        // Uses a Handler on the calling thread's looper; after 5000 ms it sends
        // ScanIdentifierAction to whatever state is current then.
        Handler().postDelayed({
            currentState = currentState.consumeAction(ConferenceAction.ScanIdentifierAction())
        }, 5000)
    }

    /**
     * An unknown code is queued as a code-only record and reported as not found. A known volume is
     * checked in unless it is blocked at a HUB destination, where the screen locks instead. Every
     * known volume, locked or not, is queued as a full record.
     */
    private fun findVolumeByIdentifier(code : String) {
        val localVolume = db.routeCheckoutDAO().getVolumeByIdentifier(code)
        if (localVolume == null) {
            save(code)
            currentState = currentState.consumeAction(ConferenceAction.ScannedVolumeNotFoundAction(code))
        } else {

            if (localVolume.block == 1) {
                val localDestination : Destination ? = BrirovioSharedPref.currentDestination.get()
                // The null-safe equals returns false for a missing destination, so a blocked
                // volume with no current destination is checked in. The type match ignores case.
                if (localDestination?.type.equals("HUB", true)) {
                    val pref = context.getSharedPreferences("brirovio", Context.MODE_PRIVATE)
                    // Requires order and itemId on a blocked volume; either being null throws here
                    // before anything is stored.
                    pref.edit().putLong("PARAM_APP_LOCKED_ORDER_ID", localVolume.order!!).apply()
                    pref.edit().putString("PARAM_APP_LOCKED_ITEM_ID", localVolume.itemId!!.toString()).apply()
                    pref.edit().putString("PARAM_APP_LOCKED_IDENTIFIER", code).apply()
                    pref.edit().putString("PARAM_APP_LOCKED_DATE",
                            DateUtil.format(Date(), "yyyy-MM-dd HH:mm:ss")).apply()
                    currentState = currentState.consumeAction(ConferenceAction.LockScreenAction())
                } else {
                    checkInVolume(localVolume)
                }
            } else {
                checkInVolume(localVolume)
            }
            save(localVolume)
        }
    }

    private fun checkInVolume(localVolume : VolumeEntity) {
        // Increments before the action, so putViewOnScannedVolumeFoundState shows the count
        // including this volume.
        numberOfBeepedVolumes++
        currentState = currentState.consumeAction(ConferenceAction.ScannedVolumeFoundAction(localVolume))
    }

    /**
     * Queues the full record with the volume's identifier, item, route and current timestamp;
     * identifier must be non-null.
     */
    private fun save(volume : VolumeEntity) {
        val localWarehouse = warehouse
        val driverId = driver?.personal_info?.id
        if (localWarehouse != null && driverId != null) {
            createJob(Conference(volume.identifier!!,
                    driverId,
                    volume.itemId,
                    localWarehouse.id,
                    volume.route,
                    DateUtil.format(Date(), "yyyy-MM-dd HH:mm:ss")), "conference-queue")
        }
    }

    /**
     * Queues the raw code with null item, route and timestamp, because no local volume matched it.
     */
    private fun save(code : String) {
        val localWarehouse = warehouse
        val driverId = driver?.personal_info?.id
        if (localWarehouse != null && driverId != null) {
            createJob(Conference(code,
                    driverId,
                    null,
                    localWarehouse.id,
                    null,
                    null), "conference-queue")
        }
    }

    /**
     * Each queued record immediately triggers the view's send queue, so every scan that reaches
     * save asks for a send.
     */
    private fun createJob(conference: Conference, pubsubTopic : String) {
        PubSubHelper.createConferenceJob(conference, db, pubsubTopic)
        sendingJobs()
    }

    private fun sendingJobs() {
        view.startQueueForSendPubSubJobs()
    }


    private fun getAwaitingPickup() {
        Log.d("####AWP", "getAwaitingPickup::init")
        // The request runs on a new thread and results arrive on the main thread. Errors only
        // report and log; timeouts, unknown hosts and HTTP errors also notify the view, and the
        // state stays ShowHubState.
        subscriptions = service.api.getAwaitingPickup()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : rx.Observer<AwaitingPickup> {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable?) {
                        if (e != null) {
                            view.hideProgress()
                            NetworkErrorHelper.sendError(e, "ConferencePresenter::getAwaitingPickup")
                            if (e is SocketTimeoutException || e is UnknownHostException
                                    || e is HttpException) {
                                Log.e("ORDERERROR", e.message ?: "")
                                view.connectionError()
                            } else {
                                Log.e("ORDERERROR", e.message ?: "")
                            }
                        }
                    }

                    override fun onNext(t: AwaitingPickup?) {
                        Log.d("####AWP", "getAwaitingPickup::onNext")
                        if (t != null) {
                            // A non-null body is handed to the insert; this observer's onCompleted
                            // does nothing, so moving on depends on the insert finishing.
                            saveAwaitingPickup(t)
                        }
                    }
                })
    }


    private fun saveAwaitingPickup(awaitingPickup: AwaitingPickup) {
        Log.d("####AWP", "saveAwaitingPickup::init")
        // Replaces the fetch subscription reference, so pause cancels the insert rather than the
        // request.
        subscriptions = db.routeCheckoutDAO().insertRX(awaitingPickup, null)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : rx.Observer<Any> {
                    override fun onError(e: Throwable?) {
                        if (e != null) {
                            // An insert failure is only reported, so no ScanIdentifierAction is
                            // sent and the screen stays where it is.
                            NetworkErrorHelper.sendError(e, "RouteInProgressPresenter::saveAwaitingPickup")
                        }
                    }

                    override fun onCompleted() {
                        Log.d("####AWP", "saveAwaitingPickup::onCompleted")
                        // The next state is chosen by the current state's consumeAction, and
                        // putViewOnScanVolumesState shows that layout when the result is
                        // ScanVolumesState.
                        currentState = currentState.consumeAction(ConferenceAction.ScanIdentifierAction())
                    }

                    override fun onNext(t: Any?) {
                    }
                })
    }
}
