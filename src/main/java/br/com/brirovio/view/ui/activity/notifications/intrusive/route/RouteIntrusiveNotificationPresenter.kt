/*
 * Runs a timed screen that offers one route to the driver. It listens to Firestore for the pending
 * route document that matches the notification hash, fills the view from the notification's first
 * route, and runs a 60-second countdown that rejects the route when it ends. Confirming stops the
 * listener and the countdown, then a Firestore transaction writes the status and auth token unless
 * the route is already accepted. After that, a REST call accepts the route with the selected
 * vehicle. Holding the confirm button pauses the countdown, and releasing it resumes the countdown
 * with whatever time is left.
 */
package br.com.brirovio.view.ui.activity.notifications.intrusive.route

import android.os.CountDownTimer
import android.util.Log

import br.com.brirovio.R
import br.com.brirovio.model.entity.api.User
import br.com.brirovio.model.entity.api.VehiclePut
import br.com.brirovio.model.entity.firestore.RouteIntrusiveFirestoreData
import br.com.brirovio.model.entity.notification.FirestoreNotificationData
import br.com.brirovio.model.entity.notification.Route
import br.com.brirovio.model.entity.notification.VehicleNotification
import br.com.brirovio.model.service.FirestoreHelper
import br.com.brirovio.model.service.ULog
import br.com.brirovio.model.service.BrirovioRestService
import br.com.brirovio.util.RoomDBHelper
import br.com.brirovio.util.sharedpref.BrirovioSharedPref

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.ListenerRegistration

import java.util.Calendar

import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class RouteIntrusiveNotificationPresenter(notificationData: FirestoreNotificationData, private val view: RouteIntrusiveNotificationContract.View,
                                          private val activity: RouteIntrusiveNotificationActivity) : RouteIntrusiveNotificationContract.Presenter {

    private val notificationData : FirestoreNotificationData = notificationData
    /**
     * Becomes true on the first saveToFirebase call, so a second confirm only closes the view. It
     * also makes rejectButtonClicked do nothing once confirming has started; reject itself never
     * sets it.
     */
    private var rejected : Boolean = false
    private val service = BrirovioRestService
    private val db = RoomDBHelper.appDatabase(activity)
    /**
     * Countdown length in seconds; every use multiplies it by 1000 to get milliseconds for the
     * timer and the progress bar.
     */
    private val timeToLive = 60L

    private var listener: ListenerRegistration? = null
    private var route: RouteIntrusiveFirestoreData? = null
    private var routeSnapshot: DocumentSnapshot? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Wall-clock start of the countdown, set in showData. Pausing and resuming never reset it, so
     * elapsed time keeps counting while the confirm button is held.
     */
    private var lastTimeInMs: Long = 0

    private val firestoreKey = notificationData.hash
    private val user = BrirovioSharedPref.user.get() as User?
    private val routeNotification = notificationData.routes[0] as Route
    private val routes = HashMap<Long, Pair<RouteIntrusiveFirestoreData, DocumentSnapshot?>>()

    private var mSelectedVehicle: VehicleNotification? = null

    init {
        ULog.backend(BrirovioSharedPref.userPhone, "RouteTinder - Tinder Received Screen Open - Data: $notificationData")
    }

    override fun loadData() {
        loadDataFromFirestore()
        val user = BrirovioSharedPref.user.get() as User?
        val list = arrayListOf<VehicleNotification>()
        // The list is built and sent to the view only when a user is stored. A user vehicle is
        // offered when its vehicle_type equals a route vehicle's id and it has a non-blank plate.
        // For example, route vehicle id 2 and a user vehicle of type 2 with plate "ABC" produce an
        // entry with the route's price and name and the user's vehicle id. A vehicle that matches
        // several route vehicles is added once per match.
        user?.vehicles_info?.let { vehiclesInfo ->
            (notificationData.routes[0] as Route).vehicles.forEach { routeVehicle ->
                vehiclesInfo.forEach { vehicleInfo ->
                    val vId = vehicleInfo.id
                    val vType = vehicleInfo.vehicle_type
                    val vPlate = vehicleInfo.vehicle_plate
                    val routeVId = routeVehicle.id
                    vType?.let { vehicleType ->
                        if (vehicleType == routeVId) {
                            vId?.let {
                                if (!vPlate.isNullOrBlank()) {
                                    val vehicleNotification = VehicleNotification(routeVehicle.price, routeVehicle.name, it)
                                    vehicleNotification.plate = vPlate
                                    list.add(vehicleNotification)
                                }
                            }
                        }
                    }
                }
            }
            view.setVehiclesList(list)
        }
    }

    private fun loadDataFromFirestore() {
        view.showLoading()
        routes.clear()
        // Turns off Firestore's offline persistence for the shared instance before the query is
        // built.
        val settings = com.google.firebase.firestore.FirebaseFirestoreSettings.Builder()
                .setPersistenceEnabled(false)
                .build()

        com.google.firebase.firestore.FirebaseFirestore.getInstance().firestoreSettings = settings

        // Queries notifications/{environment}/routes for documents with this hash that are still
        // in "pending" status. Any change that moves the document out of pending empties the
        // result, and the view then closes.
        val docRef = com.google.firebase.firestore.FirebaseFirestore.getInstance()
                .collection("notifications")
                .document(FirestoreHelper.environment)
                .collection("routes")
                .whereEqualTo("hash", firestoreKey)
                .whereEqualTo("status", "pending")

        // The callback runs on every snapshot. Each non-empty event stores the first matching
        // document as the one the confirm transaction will read, then shows the data again.
        listener = docRef.addSnapshotListener { document, e ->

            view.hideLoading()

            // On an error the listener stays registered and only a message is shown, so a later
            // event can still arrive.
            if (e != null) {
                Log.d("####RTDB", "Falha: ${e.message}")
                ULog.backend(BrirovioSharedPref.userPhone, "RouteTinder - Falha:  ${e.message}")
                view.showDidSomethingWrongHappenMessage()
            } else {

                if (document?.documents == null) {
                    listener?.remove()
                    view.closeView()
                    return@addSnapshotListener
                }

                ULog.backend(BrirovioSharedPref.userPhone, "RouteTinder - After synchronized")

                if (document.documents.isNotEmpty()) {
                    routeSnapshot = document.documents[0]
                    showData()
                } else {
                    listener?.remove()
                    view.closeView()
                }
            }
        }
    }

    /**
     * Route details come from the notification, not from the Firestore snapshot. The progress bar
     * restarts at 0 of 60000 ms, and the countdown starts from the full length.
     */
    private fun showData() {

        view.hideCardRouteAlreadyAccepted()
        view.showCardDataView()

        view.enableButton()

        routeNotification?.let {

            //Map Image
            it.mapImage?.let {
                view.showMap(it)
            }

            //Estimative
            showEstimative(it)

            //Route Type
            showRouteType(it)

            //Region and Stops
            showRegionAndTotalStops(it)
        }

        lastTimeInMs = Calendar.getInstance().timeInMillis
        view.showProgress(0, timeToLive.toInt() * 1000)

        startTimer(timeInMilis = timeToLive * 1000)
    }

    /**
     * Shown only when both values exist, e.g. "12 km - 20 min".
     */
    private fun showEstimative(route: Route) {
        route.distance?.let { distance ->
            route.estimatedTime?.let { estimatedTime ->
                view.showEstimative("$distance - $estimatedTime")
            }
        }
    }

    /**
     * A label equal to "normal", ignoring case, gets the black/white color pair; any other label
     * gets white with color_02baef.
     */
    private fun showRouteType(route: Route) {
        val routeType = route.label
        if (routeType.equals("normal", true)) {
            view.showRouteType(routeType.capitalize(), android.R.color.black, android.R.color.white)
        } else {
            view.showRouteType(routeType.capitalize(), android.R.color.white, R.color.color_02baef)
        }
    }

    /**
     * Shown only when the region exists, e.g. "Centro - 5 Paradas"; quantityStops is printed as it
     * is.
     */
    private fun showRegionAndTotalStops(route: Route) {
        route.region?.let { region ->
            val qtyStops = route.quantityStops
            view.showRegionAndTotalStops("$region - $qtyStops Paradas")
        }
    }

    /**
     * Called on each tick. Elapsed time is measured from lastTimeInMs, so 15000 ms after the start
     * the bar shows 15000 of 60000.
     */
    internal fun showProgress() {
        val diffTime = Calendar.getInstance().timeInMillis - lastTimeInMs
        view.showProgress(diffTime.toInt(), timeToLive.toInt() * 1000)
    }

    /**
     * Ticks every 1000 ms to refresh the progress bar; when it finishes, finishTimer rejects the
     * route.
     */
    private fun startTimer(timeInMilis: Long) {
        Log.d("####TNI", "timeInMili: $timeInMilis")
        countDownTimer = object : CountDownTimer(timeInMilis, 1000) {
            override fun onFinish() {
                finishTimer()
            }

            override fun onTick(millisUntilFinished: Long) {
                showProgress()
            }
        }
        countDownTimer?.start()
    }


    /**
     * Only the first call does anything. The method returns with no message if there is no auth
     * token or no snapshot has arrived yet, and the view then stays open.
     */
    private fun saveToFirebase(status: String) {

        if (rejected) {
            view.closeView()
            return
        } else {
            rejected = true
        }

        val authorization = BrirovioSharedPref.authToken.get() ?: return

        val mRouteSnapshot = routeSnapshot ?: return

        // Reset inside the transaction function because Firestore may run that function more than
        // once; only the last run's value should decide whether acceptRoute is called.
        var alreadyAccepted = false
        com.google.firebase.firestore.FirebaseFirestore.getInstance().runTransaction { itTransaction ->
            alreadyAccepted = false
            // Reads the document again inside the transaction, so a status change made after the
            // snapshot is still seen.
            val snapshot = itTransaction.get(mRouteSnapshot.reference)
            val data = snapshot.getData()

            if (data != null) {
                if (data["status"] != "accepted") {
                    ULog.backend(BrirovioSharedPref.userPhone, "RouteTinder - itTransaction: $itTransaction, RouteSnapshot: $mRouteSnapshot accepted route")
                    data["status"] = status
                    data["authorization"] = authorization
                    itTransaction.update(snapshot.reference, data)
                } else {
                    ULog.backend(BrirovioSharedPref.userPhone, "RouteTinder - itTransaction: $itTransaction, RouteSnapshot: $mRouteSnapshot route already accepted")
                    activity.runOnUiThread { showsMessageNotThisTime() }
                    alreadyAccepted = true
                }
            }
            // The returned map becomes the success value. A route that was already accepted still
            // completes successfully, but acceptRoute is then not called.
            data
        } .addOnSuccessListener {

                    Log.d("####RTDB", "acceptInFirebase - Transaction success: $it")
                    ULog.backend(BrirovioSharedPref.userPhone, "RouteTinder - acceptInFirebase - Transaction success: $it")
                    if (!alreadyAccepted) acceptRoute()
                } .addOnFailureListener { e ->

                    Log.w("####RTDB", "acceptInFirebase - Transaction failure.", e)
                    ULog.backend(BrirovioSharedPref.userPhone, "RouteTinder - acceptInFirebase - Transaction failure. $e")
                    // A failed transaction does not reopen the buttons or restart the countdown;
                    // only the message is shown.
                    showsMessageNotThisTime()
                }
    }

    /**
     * Without a selected vehicle it returns silently, even though the Firestore status has already
     * been written.
     */
    private fun acceptRoute() {
        val vehicleId = mSelectedVehicle?.id ?: return

        val vehiclePut = VehiclePut(vehicleId)
        // The request runs on a new thread, and its results are delivered on the Android main
        // thread.
        service.api.acceptRouteVehicle(routeNotification.id, vehiclePut)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Void> {
                    override fun onCompleted() {
                    }

                    override fun onNext(accept: Void) {
                        showsMessageRouteAcceptedInfo()
                        view.saveLastReceivedTinderTime()
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        // A NullPointerException takes the same success path as onNext; any other
                        // error shows the not-this-time message.
                        if (e is NullPointerException) {
                            showsMessageRouteAcceptedInfo()
                            view.saveLastReceivedTinderTime()
                        } else {
                            showsMessageNotThisTime()
                        }
                    }
                })
    }

    /**
     * Rejecting writes nothing to Firestore; it records the time locally through the view and
     * closes the screen.
     */
    private fun reject() {
        view.saveLastReceivedTinderTime()
        Log.d("####RTDB", "reject $routeNotification")
        ULog.backend(BrirovioSharedPref.userPhone, "RouteTinder - reject $routeNotification")
        view.closeView()
    }

    /**
     * Used both when the countdown runs out and when the button is released after the time is up.
     * showProgress(10, 10) fills the bar completely before the screen closes.
     */
    internal fun finishTimer() {
        Log.d("####RTDB", "finishTimer")
        listener?.remove()
        view.disableButton()
        view.showProgress(10, 10)
        reject()
    }

    /**
     * Ignored once confirming has started, so a reject cannot follow an accept that is already in
     * progress.
     */
    override fun rejectButtonClicked() {

        if (rejected) return else { Log.d("####RTDB", "rejectButtonClicked") }

        view.showLoading()
        listener?.remove()

        countDownTimer?.cancel()

        view.disableButton()
        reject()
    }

    /**
     * The listener is removed first, so the status change written by the transaction does not
     * trigger the empty-result close.
     */
    override fun confirmButtonClicked() {
        Log.d("####RTDB", "confirmButtonClicked")
        listener?.remove()
        countDownTimer?.cancel()
        view.disableButton()
        view.showProgress(10, 10)
        saveToFirebase("accepted")
    }

    override fun confirmButtonPressed() {
        // Pauses the countdown while the confirm button is held; confirmButtonReleased either
        // resumes it or ends it.
        countDownTimer?.cancel()
    }

    override fun confirmButtonReleased() {
        val diffTime = Calendar.getInstance().timeInMillis - lastTimeInMs
        Log.d("####TNI", "diffTime: $diffTime")
        // For example, released 45000 ms after the start, a new 15000 ms timer begins; released at
        // 61000 ms, the route is rejected immediately.
        if (diffTime >= timeToLive * 1000) {
            finishTimer()

        } else {

            startTimer(timeInMilis = timeToLive * 1000 - diffTime)
        }
    }

    /**
     * Stored for acceptRoute, which sends this vehicle's id after the Firestore transaction
     * succeeds.
     */
    override fun setSelectedVehicle(vehicle: VehicleNotification) {
        mSelectedVehicle = vehicle
    }

    private fun showsMessageRouteAcceptedInfo() {
        view.showsMessageRouteAcceptedInfo()
    }

    private fun showsMessageNotThisTime() {
        view.showsMessageNotThisTime()
    }
}
