/*
 * Presenter for the screen that lists a driver's destinations on the route in progress, built
 * around the route cached in shared preferences. loadDestinations wraps that cached route in the
 * lateinit routeInProgress, which every geofence, arrival and checkout method then reads, so it
 * must run first. The arrival path goes from checkSimplifiedRoute to arriveButtonClicked to
 * navigateToCheckout. navigateToCheckout seeds the local Room tables with orders and jobs, then
 * doCheckout picks one of three checkout screens. Network calls run off the main thread, and view
 * updates are posted back to it through the rx main-thread scheduler or ui blocks.
 */
package br.com.brirovio.presenter

import android.content.Context
import android.location.Location
import android.util.Log
import br.com.brirovio.R
import br.com.brirovio.model.entity.api.ArrivedTimePost
import br.com.brirovio.model.entity.api.BaseResponse
import br.com.brirovio.model.entity.api.ListRouteDetail
import br.com.brirovio.model.entity.api.User
import br.com.brirovio.model.entity.api.renew.Destination
import br.com.brirovio.model.entity.api.renew.Route
import br.com.brirovio.model.entity.api.renew.RouteInProgress
import br.com.brirovio.model.entity.api.renew.enum_.JobTypeEnum
import br.com.brirovio.model.entity.db.JobEntity
import br.com.brirovio.model.entity.db.OrderEntity
import br.com.brirovio.model.entity.ui.ArrivedTimeStatusResponse
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.model.service.AppDatabase
import br.com.brirovio.model.service.ULog
import br.com.brirovio.model.service.BrirovioRestService
import br.com.brirovio.model.service.offline.TransitionStatusManager
import br.com.brirovio.util.GeolocationUtil
import br.com.brirovio.util.RoomDBHelper
import br.com.brirovio.util.getString
import br.com.brirovio.util.launchIO
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.util.showOkDialog
import br.com.brirovio.util.ui
import br.com.brirovio.view.contract.renew.DestinationsView
import br.com.brirovio.view.listeners.OnLocationListener
import com.google.gson.Gson
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.sql.Timestamp
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class DestinationsPresenter(
        val context: Context,
        val view: DestinationsView,
        private val routeId: Long,
        private val  service: BrirovioRestService
) : OnLocationListener {

    /**
     * Stays null until onLocationChanged or checkDriverIsOnSite sets it; arriveButtonClicked only
     * logs it and checks it against the geofence.
     */
    private var lastDriverLocation: Location? = null
    /**
     * Only set when a cached route exists; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var routeInProgress: RouteInProgress
    /**
     * Read once when the presenter is built; checkDriverIsOnSite falls back to it when the route
     * gives no geofence bypass value.
     */
    private val trusted = (BrirovioSharedPref.user.get() as User?)?.trusted ?: false
    private var db: AppDatabase = RoomDBHelper.appDatabase(context)

    /**
     * True only when the cached route's bypass.driverBlocking is exactly true; a missing route,
     * bypass or flag gives false.
     */
    val canPause: Boolean
        get() {
            val route: Route? = BrirovioSharedPref.routeInProgress.get() as Route?

            if (route?.bypass?.driverBlocking == true) {
                return true
            }

            return false
        }

    /**
     * Only the branch that finds a cached route shows the destinations and hides the progress
     * indicator.
     */
    fun loadDestinations() {
        view.showProgress()

        var route = BrirovioSharedPref.routeInProgress.get() as Route?

        if (route != null) {
            routeInProgress = RouteInProgress(route)

            view.showDestinations(routeInProgress)
            view.hideProgress()

            return
        }

        route = BrirovioSharedPref.routeInProgress.get() as Route?

        if (route != null) {
            routeInProgress = RouteInProgress(route)
        }
    }

    /**
     * The request runs on a new thread and delivers results on the main thread. Timeouts, unknown
     * hosts and HTTP errors are reported as connection errors; any other failure is reported as a
     * generic API error.
     */
    fun loadRouteDetail() {
        view.showProgress()

        service.api.getRouteDetail(routeId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ListRouteDetail> {
                override fun onError(e: Throwable) {
                    view.hideProgress()

                    if (e is SocketTimeoutException ||
                            e is UnknownHostException ||
                            e is retrofit2.adapter.rxjava.HttpException) {
                        Log.e("ErrorDetail", e.message ?: "")
                        view.connectionError()
                    } else {
                        view.genericApiError()
                    }
                }

                override fun onCompleted() {

                }

                override fun onNext(routeDetail: ListRouteDetail) {
                    view.hideProgress()
                    view.showOverviewMap(routeDetail)
                }
            })
    }

    /**
     * Runs on an IO coroutine. togglePauseState returns an error or null, and only null reloads
     * the cached destinations and notifies the view.
     */
    fun pauseResumeButtonCLicked(destination: Destination) = launchIO {
        ui { view.showProgress() }

        val err = destination.togglePauseState()
        ui {
            view.hideProgress()

            if (err == null) {
                loadDestinations()
                view.onDestinationChanged()
            } else {
                view.genericApiError()
            }
        }
    }

    /**
     * The result starts as true and becomes false only when no bypass applies, the driver is
     * outside the fence and the app is not offline. Example: a route with no bypass and a trusted
     * user gives bypassApplied true, so the method returns true at any distance.
     */
    fun checkDriverIsOnSite(destination: Destination): Boolean {
        Log.d("####LU", "Presenter - checkDriverIsOnSite")
        lastDriverLocation = GeolocationUtil().location

        var isInsidePerimeter = true
        val route = BrirovioSharedPref.routeInProgress.get() as Route?

        val bypassApplied = route?.bypass?.geofenceArrived ?: trusted

        if (!bypassApplied &&
                isInsidePerimeter && !destination.checkGeoFence(lastDriverLocation, routeInProgress.route.delivery_radius)
                && BrirovioSharedPref.isAppOffline.get() != true) {

            isInsidePerimeter = false
        }

        // Sends the outcome, the distance and the trusted flag to the backend log for each check.
        ULog.backend(
                BrirovioSharedPref.userPhone,
                "DestinationsPresenter - checkDriverIsOnSite => isInsidePerimeter => " +
                        "$isInsidePerimeter, distance =: " + destination.distanceTo(lastDriverLocation) +
                        ", trusted =: " + trusted)

        return isInsidePerimeter
    }

    /**
     * If the destination has no jobs, the stored current order id is the string "null", since
     * toString is called on a null value.
     */
    fun arriveButtonClicked(destination: Destination) {
        ULog.send("arrive", BrirovioSharedPref.userPhone,
                "DestinationsPresenter::arriveButtonClicked => isInsidePerimeter: ${destination.checkGeoFence(lastDriverLocation, routeInProgress.route.delivery_radius)}, " +
                        "distance: ${destination.distanceTo(lastDriverLocation)}, " +
                        "lastDriverLocation: ${Gson().toJson(lastDriverLocation)}, " +
                        "address: ${Gson().toJson(destination.address)}")

        BrirovioSharedPref.currentDestination.set(destination)
        BrirovioSharedPref.currentOrderId.set(destination.jobs.firstOrNull()?.orderId.toString())
        // Posts the arrival time without waiting for it, so navigation goes ahead whether or not
        // the post succeeds.
        trackArriveClick(destination.jobs.map { it.id })
        navigateToCheckout(routeInProgress, destination)
    }

    private fun navigateToCheckout(
        rp: RouteInProgress,
        destination: Destination
    ) {
        // A return destination is blocked while offline transitions are still pending; the dialog
        // is shown and no orders are created.
        if (destination.isReturn) {
            if (TransitionStatusManager.hasPending.value == true) {
                view.connectionErrorDialog()
                return
            }
        }

        val routeId = rp.route.id
        val addressId = destination.address.id

        // A null DAO result counts as no orders, so orders for a route and address pair are
        // created only when none are stored yet.
        val haveOrders = db.routeCheckoutDAO()
            .getOrderByRouteAndAddress(routeId, addressId)
            ?.isNotEmpty() ?: false

        if (!haveOrders) {
            createOrders(rp, destination)
        }

        // isCurrentOrderIsMultiVolume reads currentOrderId inside doCheckout, so it must be set
        // before that call.
        BrirovioSharedPref.currentDestination.set(destination)
        BrirovioSharedPref.currentOrderId.set(destination.jobs.firstOrNull()?.orderId.toString())

        doCheckout(destination.jobType, routeId, addressId, destination.type)
    }

    /**
     * Groups the jobs into orders keyed by invoice number and customer. Example: jobs with invoice
     * 10 for customer A, invoice 10 for A and invoice 11 for A give keys "10 - A" (two jobs) and
     * "11 - A" (one job), so two orders. A job whose key throws is logged and left out.
     */
    private fun createOrders(rp: RouteInProgress, destination: Destination) {
        ULog.send("job", BrirovioSharedPref.userPhone, Gson().toJson(destination))
        val jobsMap = HashMap<String, ArrayList<br.com.brirovio.model.entity.api.renew.Job>>()

        // Groups the jobs by invoice number and customer
        destination.jobs.forEach { job ->
            try {
                val key = "${job.invoice.number} - ${job.customer}"
                if (jobsMap[key] != null) {
                    jobsMap[key]!!.add(job)
                } else {
                    jobsMap[key] = arrayListOf(job)
                }
            } catch (ex: Exception) {
                ULog.send("createOrdersError", BrirovioSharedPref.userPhone, ex.message)
            }
        }

        // Computed once and stored on every job entity created below.
        val totalStop = rp.totalStop()

        for ((key, value) in jobsMap) {
            // Order-level fields such as order id, partner, customer and stop come from the
            // group's first job; insertOrder's return value links the jobs to the order.
            val orderId = db.routeCheckoutDAO().insertOrder(
                OrderEntity(key, rp.route.id, destination.address.id, value[0].orderId, destination.type, value[0].partner)
                    .apply {
                        jobType = destination.jobType
                        dynamicVolume = if(destination.dynamicVolume) 1 else 0
                        customer = value[0].customer
                        address = destination.address.line
                        addressNumber = destination.address.number
                        partnerId = value[0].partnerId
                        stop = value[0].stop
                    }
            )

            // valueOf throws IllegalArgumentException when jobType is not a constant name of
            // JobTypeEnum.
            val isReversePickup =
                    JobTypeEnum.valueOf(destination.jobType) == JobTypeEnum.ReversePickup

            value.forEach { job ->
                var aggregatorIdentifier = ""
                // Buscando agregador por volume
                rp.route.aggregators.forEach {
                    // Compares each volume id, as a Long, with the job's item id; the last
                    // matching aggregator wins, and the identifier stays empty when none match.
                    it.volumes.forEach { volumeId ->
                        if (volumeId.toLong() == job.itemId) {
                            aggregatorIdentifier = it.identifier
                        }
                    }
                }

                val jobEntity = JobEntity(
                    orderId,
                    job.id,
                    job.itemId,
                    job.orderId,
                    job.identification,
                    job.internal_identification ?: "",
                    job.stop,
                    totalStop,
                    aggregatorIdentifier,
                    job.additionalInformation?.last_route ?: "",
                    job.additionalInformation?.iata ?: "",
                    job.additionalInformation?.formatBeepDate() ?: "",
                    job.additionalInformation?.last_beep_user_name ?: "",
                    job.additionalInformation?.last_beep_user_type ?: "",
                    job.customer_fancy_name,
                    job.start_window_pickup,
                    job.end_window_pickup,
                    job.start_window_delivery,
                    job.end_window_delivery
                ).apply {
                    // Marked processed unless the upper-cased state is INPROGRESS or contains
                    // AWAITING. Example: "awaiting_pickup" gives 0 and "DONE" gives 1.
                    isAlreadyProcessed = if (job.state.uppercase() != "INPROGRESS" && !job.state.uppercase().contains("AWAITING")) 1 else 0
                    // Deletable only for jobs that are not a reverse pickup and have a non-blank
                    // identification.
                    isCanBeDeleted = if (!isReversePickup && !job.identification.isNullOrBlank()) 1 else 0
                }

                db.routeCheckoutDAO().insertJob(jobEntity)
            }
        }

        // Stored transitions are cleared once the new orders and jobs are inserted.
        db.routeCheckoutDAO().deleteTransitions()
    }

    private fun doCheckout(jobType: String, routeId: Long, addressId: Long, destinationType: String) {
        // The multi-volume result decides whether the single-volume or the multi-volume
        // trusted-beep preference applies; it is recomputed on each call.
        val trustedDelivery = (!isCurrentOrderIsMultiVolume() && BrirovioSharedPref.isTrustedBeepDelivery)
                || (isCurrentOrderIsMultiVolume() && BrirovioSharedPref.isTrustedBeepDeliveryMultiVolume)

        val trustedPickup = (!isCurrentOrderIsMultiVolume() && BrirovioSharedPref.isTrustedBeepPickup)
                || (isCurrentOrderIsMultiVolume() && BrirovioSharedPref.isTrustedBeepPickupMultiVolume)

        // A Delivery with trusted delivery goes to the light delivery screen, and a Pickup with
        // trusted pickup goes to the light pickup screen. Every other case, including
        // ReversePickup, goes to the full checkout.
        if (JobTypeEnum.valueOf(jobType) == JobTypeEnum.Delivery && trustedDelivery) {
            view.navigateToAppLightDelivery(routeId, addressId, jobType, destinationType)
        } else if (JobTypeEnum.valueOf(jobType) == JobTypeEnum.Pickup && trustedPickup) {
            view.navigateToAppLightPickup(routeId, addressId, jobType, destinationType)
        } else {
            view.navigateToCheckout(routeId, addressId, jobType, destinationType)
        }
    }

    /**
     * Checks the route's next destination, not necessarily the one being checked out, against the
     * stored current order id; gives false when there is no next destination.
     */
    private fun isCurrentOrderIsMultiVolume(): Boolean {
        val destination = routeInProgress.findNextDestination()
        return destination?.let {
            val volumeId = BrirovioSharedPref.currentOrderId.get()
            return@let routeInProgress.isOrderMultiVolume(destination, volumeId)
        } ?: false
    }

    override fun onLocationChanged(location: Location) {
        lastDriverLocation = location
        Log.d("####LU", "DestinationsPresenter - onLocationChanged => end")
    }

    /**
     * The timestamp string follows java.sql.Timestamp's yyyy-mm-dd hh:mm:ss.fffffffff format. Only
     * HTTP failures are logged, with their status code; other errors and successful responses are
     * ignored.
     */
    private fun trackArriveClick(jobIds: List<Long>) {
        val timestamp = Timestamp(System.currentTimeMillis())
        val arrivedTimePost = ArrivedTimePost(jobIds, timestamp.toString())

        service?.api?.postArrivedTime(arrivedTimePost)
            ?.subscribeOn(Schedulers.newThread())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Observer<ArrivedTimeStatusResponse> {
                override fun onError(e: Throwable) {
                    if (e is retrofit2.HttpException) {
                        ULog.send("arrivedTime", BrirovioSharedPref.userPhone, "Erro ao enviar arrivedTime, code: ${e.code()}")
                    }
                }
                override fun onCompleted() {

                }

                override fun onNext(t: ArrivedTimeStatusResponse?) {

                }
            })
    }

    /**
     * Fetches the simplified route in progress on IO and wraps either the response or a mapped
     * error in ApiCall. Timeouts and unknown hosts become network errors. HTTP errors carry their
     * code and a message, and anything else is an unknown error.
     */
    fun checkSimplifiedRoute(destination: Destination) = launchIO {
        ui {
            view.showProgress()
        }
        val apiCall = try {
            ApiCall(service.api.getRouteInProgress(type = "simplified"))
        } catch (e: Exception) {
            val error = when (e) {
                is SocketTimeoutException, is UnknownHostException -> ApiCall.Error.Network(e)
                is retrofit2.HttpException -> {
                    val errorBody = e.response()?.errorBody()?.string()
                    val baseApiResponse = errorBody?.let {
                        // A body that is not valid BaseResponse JSON yields null, so the message
                        // falls back to the HTTP exception's own message.
                        try { Gson().fromJson(errorBody, BaseResponse::class.java) } catch (e: Exception) { null }
                    }
                    val message = baseApiResponse?.message ?: e.message()
                    ApiCall.Error.Http(e.code(), message)
                }
                else -> ApiCall.Error.Unknown(e)
            }
            ApiCall(error = error)
        }
        ui {
            view.hideProgress()
            var dialogShowed = false
            apiCall.data?.body()?.let {
                // Asks the cached route whether the fetched route changed its jobs; if so, the
                // dialog replaces the arrival step.
                dialogShowed = (BrirovioSharedPref.routeInProgress.get() as Route?)?.didChangeJobs(it) == true
                if (dialogShowed) {
                    showOkDialog(context,
                        getString(R.string.dialog_updated_route_title),
                        getString(R.string.dialog_updated_route_msg),
                    )
                }
            }
            // Arrival goes ahead when the jobs are unchanged and also when the call failed,
            // because a failed call has no body to compare.
            if (!dialogShowed) {
                arriveButtonClicked(destination)
            }
        }
    }
}
