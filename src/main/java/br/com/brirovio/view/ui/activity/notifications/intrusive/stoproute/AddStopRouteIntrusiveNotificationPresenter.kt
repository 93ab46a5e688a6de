/*
 * Runs one offer from its notification to a final status. It parses the JSON payload for a
 * time-to-live and a hash, then listens on Firestore for the order with that hash. It shows the
 * order and starts a countdown measured from lastTimeInMs. Timeout or close writes "refused" to
 * the order document and confirm writes "accepted". saveToFirebase needs the documentSnapshot
 * stored by the listener, so nothing is written before the first match arrives.
 */
package br.com.brirovio.view.ui.activity.notifications.intrusive.stoproute

import android.os.CountDownTimer
import android.util.Log
import br.com.brirovio.model.entity.firestore.StopIntrusiveFirestoreData
import br.com.brirovio.model.entity.notification.IntrusiveNotificationData
import br.com.brirovio.model.service.FirestoreHelper
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.gson.Gson
import java.util.Calendar

class AddStopRouteIntrusiveNotificationPresenter(
    private val notificationData: String,
    private val view: AddStopRouteIntrusiveNotificationContract.View
) : AddStopRouteIntrusiveNotificationContract.Presenter {

    private var order: StopIntrusiveFirestoreData? = null
    /**
     * The offer window in milliseconds; the progress bar and the timers use the same unit.
     */
    private var timeout = 0L
    private var hashFirebase = ""

    private var listener: ListenerRegistration? = null
    /**
     * Kept so that saveToFirebase updates the same document the listener delivered.
     */
    private var documentSnapshot: DocumentSnapshot? = null

    private var countDownTimer: CountDownTimer? = null
    /**
     * Wall-clock start of the offer; elapsed time is always computed from it, so pausing the timer
     * does not stop the clock.
     */
    private var lastTimeInMs = 0L

    override fun loadData() {
        this.view.showLoading()
        val intrusiveNotificationData =
            Gson().fromJson(notificationData, IntrusiveNotificationData::class.java)

        intrusiveNotificationData?.let {
            // For example, a timeToLive of 30 gives 30000 ms.
            this.timeout = intrusiveNotificationData.timeToLive * 1000L // Convert seconds to milliseconds
            this.hashFirebase = intrusiveNotificationData.hash
            this.loadDataFromFirestore()
        }
    }

    private fun loadDataFromFirestore() {
        val firebaseQuery = FirebaseFirestore.getInstance()
            .collection("notifications")
            .document(FirestoreHelper.environment)
            .collection("orders")
            .whereEqualTo("hash", hashFirebase)

        // Fires again on every change to matching documents, and each non-empty result re-runs
        // showData; an empty result hides the loading state but starts no timer.
        this.listener = firebaseQuery.addSnapshotListener { snapshot, error ->
            if (error != null) {
                this.view.showDidSomethingWrongHappenMessage()
            } else {
                this.view.hideLoading()
                if (snapshot != null) {
                    // If several documents share the hash, only the first one is used.
                    snapshot.documents.firstOrNull()?.let { firebaseOrderData ->
                        // Order exists
                        this.documentSnapshot = firebaseOrderData
                        this.order = firebaseOrderData.toObject(StopIntrusiveFirestoreData::class.java)
                        this.showData()
                    }
                } else {
                    // No snapshot. Close notification
                    this.view.closeView()
                }
            }
        }
    }

    private fun showData() {
        this.order?.let { order ->
            this.view.showValue("+${order.value!!}")
            this.view.showMap(order.mapImage!!)
            this.view.showBottomInformation(
                "+${order.quantityStops} Paradas " +
                    "• ${order.distance} • " + order.estimatedTime
            )
            // Each call resets the start, so an update to the document restarts the full
            // countdown.
            lastTimeInMs = Calendar.getInstance().timeInMillis
            this.view.showProgress(0, timeout.toInt())
            this.startTimer(timeout)
        }
    }

    private fun startTimer(timeInMili: Long) {
        Log.d("####TNI", "timeInMili: $timeInMili")
        countDownTimer?.cancel()
        // onTick ignores millisUntilFinished and measures from lastTimeInMs. A restart after a
        // hold therefore continues the bar: with a timeout of 30000 released at 12000, the new
        // 18000 ms timer reports about 13000 on its first tick.
        countDownTimer = object : CountDownTimer(timeInMili, 1000L) {
            override fun onFinish() {
                finishTimer()
            }

            override fun onTick(millisUntilFinished: Long) {
                showProgress()
            }
        }.also { it.start() }
    }

    fun showProgress() {
        val currentTime = Calendar.getInstance().timeInMillis
        val diff = currentTime - lastTimeInMs
        this.view.showProgress(diff.toInt(), timeout.toInt())
    }

    fun finishTimer() {
        // The listener is removed first so that a later snapshot cannot restart the timer after
        // refusal; 10 of 10 simply fills the bar.
        this.listener?.remove()
        this.saveToFirebase("refused")
        this.view.showProgress(10, 10)
        this.view.disableButton()
        this.view.closeView()
    }

    override fun closeButtonClicked() {
        this.listener?.remove()
        this.saveToFirebase("refused")
        // Cancelling stops onFinish from calling finishTimer and writing "refused" a second time.
        this.countDownTimer?.cancel()
        this.view.disableButton()
        this.view.closeView()
    }

    private fun saveToFirebase(status: String) {
        // Each missing piece returns silently, for example a close before the first snapshot
        // writes nothing; the update result is not observed.
        val authToken = BrirovioSharedPref.authToken.get() ?: return
        val document = this.documentSnapshot ?: return
        val data = document.data ?: return

        data["status"] = status
        data["authorization"] = authToken

        document.reference.update(data)
    }

    override fun confirmButtonPressed() {
        // Only the timer stops; lastTimeInMs stays, so the hold still uses up the offer window.
        countDownTimer?.cancel()
    }

    override fun confirmButtonReleased() {
        val currentTime = Calendar.getInstance().timeInMillis
        val diffTime = currentTime - lastTimeInMs
        Log.d("####TNI", "diffTime: $diffTime")
        // With a timeout of 30000, a release at 31000 refuses the offer, while a release at 12000
        // restarts with 18000 left.
        if (diffTime >= timeout) {
            this.finishTimer()
        } else {
            this.startTimer(timeout - diffTime)
        }
    }

    override fun confirmButtonClicked() {
        // The running timer is cancelled and the button disabled, so neither the timer nor the
        // release that ends the hold (which would restart it) can later record the offer as refused.
        countDownTimer?.cancel()
        // Removing the listener before the write keeps the order's own update from reaching
        // showData and restarting the timer.
        listener?.remove()
        this.saveToFirebase("accepted")
        this.view.disableButton()
        this.view.closeView()
    }
}
