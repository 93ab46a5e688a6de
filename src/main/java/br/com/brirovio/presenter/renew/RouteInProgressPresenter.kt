/*
 * Drives the screen for a route that is underway. It fetches a route, merges it with the copy
 * cached in shared preferences, saves the result to preferences and the Room database, and pushes
 * the address, counters, buttons and map pins to the view. Location fixes feed an on-site geofence
 * check and a throttled request for a path to the next stop. Button handlers branch into checkout,
 * instructions, pause, calls and NPS submission. Within this class the first route load starts
 * from onMapReady. Most handlers read the routeInProgress wrapper and currentJob, which
 * processLoadingRoute and fillCurrentDestination refresh.
 */
package br.com.brirovio.presenter.renew

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import br.com.brirovio.R
import br.com.brirovio.model.entity.api.ArrivedTimePost
import br.com.brirovio.model.entity.api.BaseResponse
import br.com.brirovio.model.entity.api.Point
import br.com.brirovio.model.entity.api.renew.Destination
import br.com.brirovio.model.entity.api.renew.Job
import br.com.brirovio.model.entity.api.renew.NPS
import br.com.brirovio.model.entity.api.renew.Route
import br.com.brirovio.model.entity.api.renew.RouteInProgress
import br.com.brirovio.model.entity.api.renew.enum_.DestinationStatusEnum
import br.com.brirovio.model.entity.api.renew.enum_.DestinationTypeEnum
import br.com.brirovio.model.entity.api.renew.enum_.JobTypeEnum
import br.com.brirovio.model.entity.db.JobEntity
import br.com.brirovio.model.entity.db.OrderEntity
import br.com.brirovio.model.entity.db.RouteInProgressEntity
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.model.service.AppDatabase
import br.com.brirovio.model.service.LocationProvider
import br.com.brirovio.model.service.LocationUpdateService
import br.com.brirovio.model.service.ULog
import br.com.brirovio.model.service.BrirovioRestService
import br.com.brirovio.model.service.offline.TransitionStatusManager
import br.com.brirovio.presenter.renew.loadReceiptChecks as loadReceiptChecksTask
import br.com.brirovio.util.DestinationHelper
import br.com.brirovio.util.MapHelper
import br.com.brirovio.util.MarkerHelper
import br.com.brirovio.util.MockRouteInProgress
import br.com.brirovio.util.RoomDBHelper
import br.com.brirovio.util.getString
import br.com.brirovio.util.launchIO
import br.com.brirovio.util.ui
import br.com.brirovio.util.renew.MapOrdersWithJobsUtil
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.contract.renew.RouteInProgressView
import br.com.brirovio.view.ui.activity.InstructionsActivity
import br.com.brirovio.view.ui.receipt.ReceiptStatusEnum

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson

import java.io.IOException
import java.math.RoundingMode
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.sql.Timestamp
import java.text.DecimalFormat

import retrofit2.Response

import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Implements the map-ready callback, so map setup and the first route load happen together. Views
 * change only through the RouteInProgressView contract. Network work either uses RxJava observers
 * that deliver on the main thread or launchIO blocks that hand results back through ui.
 */
class RouteInProgressPresenter(val context: Context, val view: RouteInProgressView) : OnMapReadyCallback {
    /**
     * Wrapper around the merged route. It is null until processLoadingRoute runs, and most
     * handlers do nothing while it is null.
     */
    private var routeInProgress: RouteInProgress? = null
    private var currentJob: List<Job>? = null
    private var mapHelper: MapHelper? = null
    /**
     * Anchor for the polyline throttle. It is replaced only when a path is requested, or while it
     * is still null, so the 150 m test measures from the last point a path was drawn for.
     */
    private var lastLocation: Location? = null
    /**
     * checkDriverIsOnSite is only called while this is false. Once it turns true, it stays true
     * for the life of the presenter.
     */
    private var isDriverIsOnSite: Boolean = false
    private var subscription: Subscription? = null
    /**
     * Set before a forced reload caused by a count mismatch, so a second mismatch before a route
     * is accepted does not start another reload. Cleared once processLoadingRoute stores a route.
     */
    private var isReloadAwaiting = false
    private var db: AppDatabase = RoomDBHelper.appDatabase(context)

    private val sharedPreferences = BrirovioSharedPref.pref

    /**
     * Filled by fetchInstructionsUrl after each route load. A non-blank value makes doCheckout
     * open instructions first while the app is online.
     */
    private var additionalInstructionsUrl: String? = null

    /**
     * Mutable, so another service object can be assigned. Every API call here reads it at call
     * time.
     */
    var service: BrirovioRestService = BrirovioRestService

    /**
     * Recomputed from the wrapper on every read and never cached, so it always reflects the
     * current route state.
     */
    val nextDestination: Destination?
        get() = routeInProgress?.findNextDestination()
    private var isRouteReloaded: Boolean = false

    /**
     * False when there is no next destination.
     */
    val isDestinationPaused: Boolean
        get() { return nextDestination?.isPaused == true

        }

    /**
     * Reads the cached route from preferences, not routeInProgress, and returns its bypass
     * driverBlocking flag. Returns false when there is no cached route or it has no bypass.
     */
    val canPause: Boolean
        get() {
            val route = BrirovioSharedPref.routeInProgress.get()
            if(route?.bypass != null){
                route!!.bypass?.let {
                    return it.driverBlocking
                }
            }
            return false
        }

    internal val hasAdditionalInstructions: Boolean
        get() = !additionalInstructionsUrl.isNullOrBlank()

    /**
     * The location spinner shown here stays up until the first fix reaches onLocationUpdate, which
     * hides it.
     */
    fun onCreate() {
        view.showLocationLoading()
    }

    fun isFinishedAllJobs(): Boolean {
        return this.routeInProgress?.finishedAllJobs ?: false
    }

    fun onDestroy() {
        unsubscribe()
    }

    fun hasNextDestination(): Boolean {
        return routeInProgress?.hasNextDestination() ?: false
    }

    /**
     * Each fix hides the loading indicator. If there is a next destination, it rechecks the
     * geofence while the driver is not yet on site and redraws the path once the driver has moved
     * far enough. The screen text is refreshed last in every case.
     */
    fun onLocationUpdate(location: Location) {
        val phoneSession = BrirovioSharedPref.userPhone
        view.hideLocationLoading(location.provider)
        ULog.backend(BrirovioSharedPref.userPhone, "RouteInProgressPresenter::onLocationUpdate => location($location)")
        Log.d("####LU", "RouteInProgressPresenter::onLocationUpdate - routeInProgress => $routeInProgress")

        if (nextDestination == null) {
            ULog.backend(phoneSession, "RouteInProgressPresenter::onLocationUpdate => Cannot find Next Destination")
        } else {
            // Exceptions from the geofence check or the path request are swallowed here, so the
            // anchor fallback and the screen refresh below still run.
            try {
                nextDestination?.let {
                    if (!isDriverIsOnSite) {
                        checkDriverIsOnSite(nextDestination!!)
                    }

                    // Distance is 0 when there is no anchor yet, which forces the first request.
                    // Example: a fix 100 m from the anchor is skipped, while one 200 m away
                    // redraws and becomes the new anchor. A fix at exactly the anchor point also
                    // gives 0 and redraws.
                    val distance = if (lastLocation != null) lastLocation!!.distanceTo(location) else 0f
                    if (distance == 0f || distance > 150f) {
                        lastLocation = location
                        loadPolyline(location, nextDestination!!)
                    }

                }

            } catch (ignored: java.lang.Exception) {
            }

        }

        // Covers the branch with no next destination, so an anchor already exists when a
        // destination appears.
        if (lastLocation == null) {
            lastLocation = location
        }

        fillCurrentDestination()
    }

    /**
     * The route is loaded only once the map is non-null, because pins and paths need mapHelper.
     * With a null map no route is loaded from here.
     */
    override fun onMapReady(map: GoogleMap?) {
        Log.d("####LU", "RouteInProgressPresenter::onMapReady")

        if (map != null) {
            mapHelper = MapHelper(map)
            loadRoute(false)
        }
    }

    /**
     * Unsubscribes the stored subscription if it is still active, and always clears the field, so
     * a second call finds nothing to release.
     */
    private fun unsubscribe() {
        Log.d("####RXJ", "unsubscribe")

        subscription?.let {
            if (!it.isUnsubscribed) {
                Log.d("####RXJ", "unsubscribe: OK")

                it.unsubscribe()
            } else {
                Log.d("####RXJ", "unsubscribe: None")
            }
        }

        subscription = null
    }

    /**
     * Runs loadRouteInProgress off the main thread and passes forceUpdate through unchanged.
     */
    fun loadRoute(forceUpdate: Boolean) =
            launchIO { loadRouteInProgress(forceUpdate) }

    /**
     * Returns the mocked route when that flag is on. Otherwise the body must be non-null, because
     * body()!! throws a NullPointerException on an empty body.
     */
    internal fun getRouteFromResult(response: Response<Route>): Route {
        val route: Route

        if (MockRouteInProgress.isToUseMockedRoute) {
            route = MockRouteInProgress.routInProgress
        } else {
            route = response.body()!!
        }

        return route
    }

    /**
     * Used for hub arrivals. It fetches the simplified route and passes handleCheckResult an
     * ApiCall that holds either the response or a classified error, instead of letting the
     * request's exception propagate.
     */
    private fun checkSimplifiedRoute() = launchIO {
        ui { showCheckProgress() }

        val call: ApiCall<Response<Route>> = try {
            ApiCall(
                    service.api.getRouteInProgress("simplified"),
                    null
            )
        } catch (e: Exception) {
            // Timeouts and unresolved hosts become network errors, and HTTP errors keep their
            // status code. Anything else is Unknown.
            ApiCall(
                    null,
                    when (e) {
                        is SocketTimeoutException,
                        is UnknownHostException -> {
                            ApiCall.Error.Network(e)
                        }
                        is retrofit2.HttpException -> {
                            // The message comes from a JSON error body parsed as BaseResponse. If
                            // the body is missing, cannot be parsed, or has no message, the
                            // exception's own message is used.
                            ApiCall.Error.Http(
                                    code = e.code(),
                                    message = e.response()?.errorBody()
                                            ?.string()?.run {
                                                try {
                                                    Gson().fromJson(this, BaseResponse::class.java)
                                                } catch (ignored: java.lang.Exception) {
                                                    null
                                                }
                                            }?.message ?: e.message()
                            )
                        }
                        else -> ApiCall.Error.Unknown(e)
                    }
            )
        }

        ui { handleCheckResult(call) }
    }

    fun reloadRoute(forceUpdate: Boolean) {
        loadRoute(forceUpdate)
    }

    /**
     * Removes every stored reference to the current route from preferences and empties the
     * checkout tables, then opens the summary as the final step.
     */
    internal fun finishRoute() {
        view.hideProgress()

        BrirovioSharedPref.currentRouteId.remove()
        BrirovioSharedPref.currentOrderId.remove()
        BrirovioSharedPref.routeInProgress.remove()
        BrirovioSharedPref.currentDestination.remove()
        BrirovioSharedPref.receiptChecks.remove()
        sharedPreferences.edit().remove("PARAM_APP_IS_ALREADY_OPEN_TICKET_ID").apply()
        sharedPreferences.edit().remove("PARAM_APP_IS_ALREADY_OPEN_TICKET_ID_OCCURRENCE").apply()
        db.routeCheckoutDAO().deleteRoute()
        db.routeCheckoutDAO().deleteFileOccurrences()
        db.routeCheckoutDAO().deleteOccurrences()
        db.routeCheckoutDAO().deleteJobs()
        db.routeCheckoutDAO().deleteOrder()
        view.openSummary()
    }

    /**
     * Does nothing until the map is ready, or when the truck drawable cannot be turned into a
     * bitmap. Otherwise it pins the driver and centres the camera on them.
     */
    private fun drawDriverPin(driverLocation: Location) {
        val driverLatLng = LatLng(driverLocation.latitude, driverLocation.longitude)
        val helper = mapHelper ?: return
        MarkerHelper.getMarkerBitmapFromVector(context, R.drawable.ic_truck)?.let {
            helper.showPinJobDriverMarker(it, driverLatLng)
            helper.moveCameraToPosition(driverLatLng)
        }
    }

    /**
     * Draws a labelled pin with the route's current step number and the job type name, then
     * centres the camera on it.
     */
    private fun drawDestinationPin(destination: Destination) {
        ULog.backend(BrirovioSharedPref.userPhone, "RouteInProgressPresenter::drawDestinationPin => destinationAddress(${Gson().toJson(destination.address)})")

        // valueOf on both enums throws IllegalArgumentException for a name outside the enum, so
        // such a destination is not drawn.
        val jobTypeEnum = JobTypeEnum.valueOf(destination.jobType)

        DestinationTypeEnum.valueOf(destination.type)

        routeInProgress?.let { route ->
            // View for draw on the Map
            val pinMarkerLayout = View.inflate(context, R.layout.layout_blue_destination_pin, null)

            pinMarkerLayout.findViewById<TextView>(R.id.pinJobSequence)?.run {
                text = route.currentStepDestination.toString()

                pinMarkerLayout.findViewById<TextView>(R.id.pinJobType)?.run {
                    text = DestinationHelper.getJobName(jobTypeEnum.name)
                }
            }

            // The layout is never attached to a window. These calls prepare it before MarkerHelper
            // converts it into the marker bitmap.
            pinMarkerLayout.isDrawingCacheEnabled = true
            pinMarkerLayout.invalidate()

            mapHelper?.let {
                val latLng = LatLng(destination.address.geolocation.latitude, destination.address.geolocation.longitude)
                BitmapDescriptorFactory.fromBitmap(MarkerHelper.getMarkerBitmapFromView(pinMarkerLayout))?.let {
                    it.let { bitmap ->
                        mapHelper?.showPinJobDestinationMarker(bitmap, latLng)
                        mapHelper?.moveCameraToPosition(latLng)
                    }
                }
            }
        }
    }

    /**
     * Skipped unless the offline flag is exactly false, so a null flag also skips. The driver pin
     * is drawn before the request, so it appears even if the path call fails.
     */
    private fun loadPolyline(driverLocation: Location, destination: Destination) {
        if (BrirovioSharedPref.isAppOffline.get() == false) {
            Log.d("####GM", "Presenter - loadPolyline")
            val points = ArrayList<Point>()
            points.add(Point(driverLocation.latitude, driverLocation.longitude))
            points.add(Point(destination.address.geolocation.latitude, destination.address.geolocation.longitude))
            drawDriverPin(driverLocation)

            // The path service receives the driver point first and the destination second. It
            // answers with a list of coordinate lists, which MapHelper converts to LatLng values.
            service.api.polyline(points)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<ArrayList<ArrayList<Double>>> {
                        override fun onCompleted() {

                        }

                        // Errors only hide the progress indicator and log the message.
                        override fun onError(e: Throwable?) {
                            view.hideProgress()
                            e?.let {
                                ULog.backend(BrirovioSharedPref.userPhone, "loadPolyline - error exception ${e.message}")
                            }
                        }

                        override fun onNext(positions: ArrayList<ArrayList<Double>>?) {
                            view.hideProgress()

                            // mapHelper is null until onMapReady, so a response that arrives
                            // before the map exists is dropped.
                            if (mapHelper == null) {
                                return
                            }

                            positions?.let {
                                val latLngs = ArrayList<LatLng>()
                                latLngs.add(LatLng(destination.address.geolocation.latitude, destination.address.geolocation.longitude))
                                latLngs.add(LatLng(driverLocation.latitude, driverLocation.longitude))
                                mapHelper?.moveCameraBetweenPoints(latLngs)
                                val positionsLatLng = mapHelper?.convertPositionsToLatLngList(positions)

                                // NORMAL destinations get one path colour and every other type
                                // gets another. valueOf throws for an unknown type.
                                DestinationTypeEnum.valueOf(destination.type).let {
                                    if (it == DestinationTypeEnum.NORMAL) {
                                        mapHelper?.drawPath("#02baef", positionsLatLng!!)
                                    } else {
                                        mapHelper?.drawPath("#DF2E4B", positionsLatLng!!)
                                    }
                                }

                            }
                        }
                    })
        }
    }

    private fun disableAllButtons() {
        view.enableArriveButton(false)
        view.enableNavigationButton(false)
        view.enableCallToClientButton(false)
    }

    /**
     * Merges a freshly fetched route into the cached one, then stores and shows it. Two situations
     * restart loading instead: a return-only tail after every real stop in the cache is finished,
     * and a change in stop or job count. Otherwise the cached route is kept, server state is
     * copied into it stop by stop, and it is saved before the screen, pins, buttons and finish
     * layout are refreshed.
     */
    fun processLoadingRoute(newRoute: Route, forceUpdate: Boolean = false) {

        // Triggered when the new route ends in a return stop whose first job has no customer, and
        // every non-return stop in the cache is finished. The cache is then dropped and a forced
        // reload takes over. last() and first() throw on empty lists, so the route needs a
        // destination and the final stop needs a job.
        if (newRoute.destinations.last().isReturn && newRoute.destinations.last().jobs.first().customer.isNullOrEmpty()) {
            BrirovioSharedPref.routeInProgress.get()?.let { cachedRoute ->
                var destFinished = true
                cachedRoute.destinations.forEach { dest ->
                    if (!dest.isFinished && !dest.isReturn) {
                        destFinished = false
                    }
                }
                if (destFinished) {
                    BrirovioSharedPref.routeInProgress.remove()
                    reloadRoute(true)
                    return
                }
            }


        }

        // Publishes whether any destination in the new route reports an error. This happens before
        // any merge.
        TransitionStatusManager.hasError.postValue(newRoute.destinations.any { it.hasError })
        val currentRouteInCache: Route? = BrirovioSharedPref.routeInProgress.get()
        if (currentRouteInCache != null) {
            // Example: cached stops with 2, 2 and 1 jobs total 5, and new stops with 2, 2 and 2
            // total 6. The cache is dropped and a forced reload starts, unless one is already
            // awaited.
            val isThereNewDestinations = currentRouteInCache.destinations.size != newRoute.destinations.size
            val currentRoutePackCount = currentRouteInCache.destinations.sumBy { it.jobs.size }
            val newRoutePackCount = newRoute.destinations.sumBy { it.jobs.size }

            if ((currentRoutePackCount != newRoutePackCount || isThereNewDestinations) && !isReloadAwaiting) {
                isReloadAwaiting = true
                BrirovioSharedPref.routeInProgress.remove()
                reloadRoute(true)
                return
            }

            // When both routes end in a return stop, fields from the cached return jobs are copied
            // onto the matching new jobs, and cached jobs missing from the new stop are appended
            // to it. When only the new route ends in one, that stop is appended to the cached
            // list.
            if (newRoute.destinations.last().isReturn) {
                val currentDestinations = currentRouteInCache.destinations
                val newLastDestination = newRoute.destinations.last()
                if (currentRouteInCache.destinations.last().isReturn) {
                    // Update Job
                    currentDestinations.last().jobs.forEach { previousJob ->
                        newLastDestination.jobs.firstOrNull { j ->
                            j.id == previousJob.id
                        }?.let {
                            it.state = previousJob.state
                            it.title = previousJob.title
                            it.check = previousJob.check
                            it.proof_of_delivery = previousJob.proof_of_delivery
                        } ?: run {
                            newLastDestination.jobs.add(previousJob)
                            currentRouteInCache.destinations.last().address = newLastDestination.address
                        }
                    }
                } else {
                    currentRouteInCache.destinations.add(newLastDestination)
                }
            }

            // Only regular stops are synced: hubs, pickups and return stops are skipped. A new
            // stop and a cached stop match when their first jobs share an id.
            newRoute.destinations.forEach { destination ->
                // Update destination status and jobs
                if (!destination.type.equals(DestinationTypeEnum.HUB.name, true) &&
                        !destination.jobType.equals(JobTypeEnum.Pickup.name, true) && !destination.isReturn) {
                    currentRouteInCache.destinations.forEach { destInCache ->
                        if (destInCache.jobs[0].id == destination.jobs[0].id) {
                            val destinationInCache = DestinationStatusEnum.valueOf(destInCache.state)
                            // Server state overwrites the cached stop unless offline transitions
                            // are pending and the cached stop is already finished, in which case
                            // the finished state is kept. A null pending value behaves like
                            // pending. Jobs are copied by index, so the new stop must have at
                            // least as many jobs as the cached one.
                            if (TransitionStatusManager.hasPending.value == false || !destinationInCache.isFinished()) {
                                destInCache.state = destination.state
                                destInCache.jobs.forEachIndexed { index, job ->
                                    job.state = destination.jobs[index].state
                                    job.check = destination.jobs[index].check
                                    job.title = destination.jobs[index].title
                                    job.proof_of_delivery = destination.jobs[index].proof_of_delivery
                                }
                            }

                            // The address is refreshed even when the cached state is kept.
                            destInCache.address = destination.address
                        }
                    }
                }
            }
        }

        // The merged cache wins whenever it existed. The new route is used as is only when nothing
        // was cached.
        val routeInProgress = currentRouteInCache ?: newRoute

        isReloadAwaiting = false

        // The route is stored in three places: preferences, the wrapper field, and the Room table
        // as JSON bytes keyed by route id.
        BrirovioSharedPref.routeInProgress.set(routeInProgress)
        this.routeInProgress = RouteInProgress(routeInProgress)

        routeInProgress.let { route ->
            val id = route.id
            BrirovioSharedPref.currentRouteId.set(id)
            BrirovioSharedPref.currentRouteType.set(route.type)
            val json = Gson().toJson(route)
            val bytes = json.toByteArray()
            updateDatabase(id, bytes)
        }

        view.hideProgress()
        view.enableNavigationButton(true)
        // fillCurrentDestination sets currentJob, which the call-button check below reads, so it
        // must run before that check.
        fillCurrentDestination()
        // Runs asynchronously. Until it finishes, additionalInstructionsUrl still holds the
        // previous value.
        fetchInstructionsUrl()

        nextDestination?.let { dest ->
            Log.d("####LU", "RouteInProgressPresenter::processLoadingRoute - nextDestination")

            drawDestinationPin(dest)
            // The path is requested here only if the location service already has a fix. Otherwise
            // onLocationUpdate can draw it once a fix arrives.
            LocationUpdateService.location.value?.let { loc ->
                loadPolyline(loc, dest)
            }
            if (!this.isDriverIsOnSite) {
                checkDriverIsOnSite(dest)
            }
            verifyIfExistInfo(dest)
            // The call button needs a non-empty phone on the first current job and a next
            // destination that is not a hub. In every other case it is disabled.
            if (currentJob != null && currentJob!!.first().customer_phone != null && !currentJob!!.first().customer_phone.isNullOrEmpty() && DestinationTypeEnum.valueOf(nextDestination?.type
                            ?: "") != DestinationTypeEnum.HUB) {
                view.enableCallToClientButton(true)
            } else {
                view.enableCallToClientButton(false)
            }
        }

        loadReceiptChecks(forceUpdate)

        // Counts stops whose receipt is Denied or Awaiting. Only stops with proof of delivery and
        // no occurrence count, judged by their first job whose order id matches its receipt entry.
        // Example: one Denied stop and one Awaiting stop give 2.
        if (isFinishedAllJobs()) {
            var jobsNoPod = 0
            routeInProgress.destinations.forEach { destination ->
                val firstJob = destination.jobs.firstOrNull { job ->
                    val routeInProgressEntry = job.getReceiptMapEntryByJob()
                    return@firstOrNull routeInProgressEntry != null && job.orderId == routeInProgressEntry.key
                }
                if (firstJob != null
                        && firstJob.proof_of_delivery
                        && !destination.hasOccurrence
                ) {
                    (firstJob.getReceiptMapEntryByJob()?.value ?: "").let { receiptEnum ->

                        ReceiptStatusEnum.valueOf(receiptEnum).let {
                            if (it == ReceiptStatusEnum.Denied
                                    || it == ReceiptStatusEnum.Awaiting
                            ) {
                                jobsNoPod++
                            }
                        }
                    }
                }
            }
            view.enableFinishedLayout(true, jobsNoPod)
        } else {
            view.enableFinishedLayout(false, 0)
        }
    }

    /**
     * Upserts the serialized route. An unseen route id gets a new row; otherwise the stored bytes
     * are replaced.
     */
    private fun updateDatabase(routeId: Long, json: ByteArray) {
        var routeInProgressEntity = db.routeCheckoutDAO().getRouteInProgress(routeId)
        if (routeInProgressEntity == null) {
            routeInProgressEntity = RouteInProgressEntity()
            routeInProgressEntity.routeId = routeId
            routeInProgressEntity.json = json
            db!!.routeCheckoutDAO().insert(routeInProgressEntity)
        } else {
            routeInProgressEntity.json = json
            db.routeCheckoutDAO().update(routeInProgressEntity)
        }
    }

    /**
     * Does nothing until a route exists. With no next destination, only the processing state is
     * shown, as finished.
     */
    private fun fillCurrentDestination() {
        if (routeInProgress != null) {
            val nextDestination = this.nextDestination
            var isFinished = true

            nextDestination?.let { destination ->
                isFinished = false
                view.togglePauseState(destination.isPaused)

                view.showRouteNumber(getString(R.string.title_route_number) + routeInProgress!!.route.id.toString(), routeInProgress!!.route.identification)

                // Empty parts are skipped. Example: line "Rua A", number "10", neighbourhood
                // "Centro", with empty complement and reference, gives "Rua A, 10 • Centro".
                var address = destination.address.line + ", " + destination.address.number

                if (destination.address.complement.isNotEmpty()) {
                    address += " • " + destination.address.complement
                }

                if (destination.address.neighborhood.isNotEmpty()) {
                    address += " • " + destination.address.neighborhood
                }

                if (destination.address.reference.isNotEmpty()) {
                    address += " • " + destination.address.reference
                }

                view.showAddress(address)

                // The description is built from bullet-separated parts: job name, distance, the
                // customer for NORMAL stops when one is set, and the volume count.
                var description = DestinationHelper.getJobName(destination.jobType)
                description += " • " + formatDistance(nextDestination)
                // Every stop's jobs, a HUB's too: the arrival post and the call button read them.
                currentJob = destination.jobs

                if (DestinationTypeEnum.valueOf(destination.type) == DestinationTypeEnum.NORMAL) {
                    view.showPartnerName(destination.jobs.first().partner)

                    if (routeInProgress!!.customer != null) {
                        description += " • ${routeInProgress!!.customer!!.capitalize()}"
                    }

                    description += " • ${formatTotalVolumes(routeInProgress!!)}"
                } else {
                    view.showPartnerName("HUB")

                    description += " • ${formatTotalVolumes(routeInProgress!!)}"
                }

                view.showDescriptions(description)
                view.showJobProgress(routeInProgress!!.currentStepDestination, routeInProgress!!.route.destinations.size)
                view.showSequence(routeInProgress!!.currentStepDestination)
            }

            nextDestination?.let {
                // Counts as finished only when the next destination's state is Finished. valueOf
                // throws for an unknown state.
                isFinished = DestinationStatusEnum.valueOf(it.state) == DestinationStatusEnum.Finished
            }

            view.showRouteProcessing(isFinished)
        }
    }

    /**
     * Example: 0 gives the undetermined text, 1 gives "1 Volume" and 3 gives "3 Volumes".
     */
    private fun formatTotalVolumes(routeInProgress: RouteInProgress): String {
        val total = routeInProgress.volumesTotal

        if (total == 0) {
            return "Volumes Indeterminado"
        }

        var volumes = "$total Volume"

        if (total > 1) {
            volumes += "s"
        }

        return volumes
    }

    /**
     * Returns an empty string when there is no destination or no fix yet. The raw distance is
     * divided by 1000 before the km label is added, so 1234 becomes 1.24 after ceiling rounding.
     */
    private fun formatDistance(destination: Destination?): String {
        val location = LocationUpdateService.location.value

        if (destination != null && location != null) {
            val distanceInKm = roundOffDecimal(destination.distanceTo(location).div(1000))

            return "$distanceInKm km"
        }

        return ""
    }

    /**
     * Rounds up to at most two decimals and drops trailing zeros: 1.231 gives "1.24" and 2.0 gives
     * "2". The decimal separator follows the default locale.
     */
    private fun roundOffDecimal(number: Double): String {
        val df = DecimalFormat("#.##")
        df.roundingMode = RoundingMode.CEILING

        return df.format(number)
    }

    fun destinationsButtonClicked() {
        routeInProgress?.route?.let {
            view.showDestinationsView(it.id)
        }
    }

    /**
     * Shows the extra info of the first job at the next stop that has any. Does nothing when no
     * job has it.
     */
    fun infoButtonClicked() {
        nextDestination?.let {
            val firstInfo =
                    it.jobs.firstOrNull { job -> !job.infoCpl.isNullOrEmpty() } ?: return@let

            view.showInfoView(firstInfo.infoCpl!!)
        }
    }

    fun helpButtonCLicked() {
        view.goToChatView()
    }

    /**
     * Toggles pause on the next destination off the main thread. The result goes to
     * finishPauseResume and is null when there is no next destination.
     */
    fun pauseResumeButtonCLicked() = launchIO {
        ui { showPauseProgress() }
        val err = nextDestination?.togglePauseState()
        ui { finishPauseResume(err) }
    }

    fun navigateButtonClicked() {
        nextDestination?.let {
            view.goToNavigateView(it.address)
        }
    }

    /**
     * Return jobs cannot take an occurrence, so an error is shown instead. Otherwise the route id
     * is passed, or 0 when there is no route.
     */
    fun occurrencyButtonClicked() {
        nextDestination?.let {
            if (JobTypeEnum.valueOf(it.jobType) == JobTypeEnum.Return) {
                view.showError("Você não pode declarar uma ocorrência em um job de retorno")
            } else {
                view.goToOccurrencyView(routeInProgress?.route?.id ?: 0L)
            }
        }
    }

    /**
     * Dials the first current job's phone and logs an analytics event with the job id, phone and
     * driver. Does nothing when there is no phone.
     */
    fun callToClientButtonClicked() {
        currentJob?.let {
            if (it.first().customer_phone != null && !it.first().customer_phone.isNullOrEmpty()) {
                view.callToClient(it.first().customer_phone!!)

                ripCallToClientEvent(it.first().id.toString(), it.first().customer_phone!!)
            }
        }
    }

    /**
     * Analytics reports group data by this event name and these parameter keys, so renaming them
     * splits the data.
     */
    private fun ripCallToClientEvent(jobID: String, customerPhone: String) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val params = Bundle()
        params.putString("jobID", jobID)
        params.putString("customerPhone", customerPhone)
        params.putString("driverName", "${BrirovioSharedPref.userName} (${BrirovioSharedPref.userPhone})")
        firebaseAnalytics.logEvent("rip_call_to_client", params)
    }

    /**
     * Decides on-site status and enables the arrive button to match. The driver counts as on site
     * when the bypass flag, the geofence test against the route's delivery radius, or the offline
     * flag is true.
     */
    private fun checkDriverIsOnSite(destination: Destination?) {
        val currentDriverLocation = LocationUpdateService.location.value

        Log.d("####LU", "Presenter - checkDriverIsOnSite")
        ULog.backend(BrirovioSharedPref.userPhone, "RouteInProgressPresenter - checkDriverIsOnSite => destination id(${destination?.address?.id}) => ${Gson().toJson(destination?.address)}, currentDriverLocation => $currentDriverLocation")

        val isInsidePerimeter: Boolean =
                destination?.checkGeoFence(currentDriverLocation, routeInProgress?.route?.delivery_radius) ?: false
        val trustedBy = BrirovioSharedPref.user.get()?.trusted ?: false
        val bypass = BrirovioSharedPref.routeInProgress.get()

        // A trusted user starts with the bypass on, but a cached route carrying a bypass object
        // replaces it with geofenceArrived. Example: a trusted user whose route bypass has
        // geofenceArrived false depends on the geofence, unless the app is offline.
        var disableByBypass = trustedBy
        if(bypass != null){
            bypass.bypass?.let {
                disableByBypass = it.geofenceArrived
            }
        }

        isDriverIsOnSite = (disableByBypass || isInsidePerimeter || BrirovioSharedPref.isAppOffline.get() == true)
        ULog.backend(BrirovioSharedPref.userPhone, "RouteInProgressPresenter - checkDriverIsOnSite => isInsidePerimeter => $isDriverIsOnSite, distance =: ${destination?.distanceTo(currentDriverLocation)}")

        view.enableArriveButton(isDriverIsOnSite)

        // Hub stops disable the call button, Delivery and ReversePickup stops enable it, and other
        // job types leave it as it was. first() throws on an empty job list, and that exception is
        // swallowed.
        try {
            if (currentJob != null && currentJob!!.first().customer_phone != null && !currentJob!!.first().customer_phone.isNullOrEmpty()
                    && nextDestination?.type == "HUB") {
                view.enableCallToClientButton(false)
            } else if (currentJob != null && currentJob!!.first().customer_phone != null && !currentJob!!.first().customer_phone.isNullOrEmpty()
                    && listOf("Delivery", "ReversePickup").contains(nextDestination?.jobType)) {
                view.enableCallToClientButton(true)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Hub arrivals go through the simplified route check. Other stops open checkout and record the
     * arrival time.
     */
    fun arriveButtonClicked() {
        if (nextDestination?.type.equals("HUB", true)) {
            checkSimplifiedRoute()
        } else {
            navigateToCheckout()
            trackArriveClick()
        }
    }

    /**
     * The companion fetch runs off the main thread, then enableInstructions runs inside ui.
     */
    private fun fetchInstructionsUrl() = launchIO {
        additionalInstructionsUrl = fetchInstructionsUrl(routeInProgress, nextDestination, service)
        ui { enableInstructions() }
    }

    /**
     * Passes skipAction true, unlike the checkout path, which passes false.
     */
    fun showInstructionsButtonClicked() {
        showInstructions(skipAction = true)
    }

    /**
     * Posts every current job id together with a java.sql.Timestamp string of the click time, and
     * hands the result to TrackArriveClickObserver. Does nothing before fillCurrentDestination has
     * set currentJob.
     */
    fun trackArriveClick() {
        val currentJob = this.currentJob ?: return
        val firstJob: Job = currentJob.first()
        Log.d("currentJob", firstJob.id.toString())
        val now = Timestamp(System.currentTimeMillis())
        val post = ArrivedTimePost(currentJob.map(Job::id), now.toString())
        service?.api?.postArrivedTime(post)
                ?.subscribeOn(Schedulers.newThread())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(TrackArriveClickObserver())
    }

    /**
     * The info button is shown only for non-hub stops where at least one job has extra info.
     */
    private fun verifyIfExistInfo(destination: Destination) {
        var isVisible = false

        if (DestinationTypeEnum.valueOf(destination.type) != DestinationTypeEnum.HUB) {
            for (job in destination.jobs) {
                if (!job.infoCpl.isNullOrEmpty()) {
                    isVisible = true
                }
            }
        }

        view.infoButtonIsVisible(isVisible)
    }

    /**
     * Makes sure order rows exist for this route and address before doCheckout. On first arrival
     * they are created from the destination. Existing rows are reconciled with the route only
     * while isRouteReloaded is set, and that flag is cleared at the same time.
     */
    fun navigateToCheckout() {
        val route = routeInProgress
                ?: return
        val destination = nextDestination
                ?: return
        // This is true if any job is still AwaitingPickup. Checkout is blocked
        // then, and also for a return stop while offline transitions are pending.
        val anyJobAwaitingPickup = destination.jobs.any { job -> job.state.equals("AwaitingPickup", true) }

        if (anyJobAwaitingPickup || (destination.isReturn && TransitionStatusManager.hasPending.value == true)) {
            view.connectionErrorDialog()
            return
        }

        val order = db.routeCheckoutDAO()
                .getOrderByRouteAndAddress(route.route.id, destination.address.id)

        if (order == null || order.isEmpty()) {
            createOrders(route, destination)
            db.routeCheckoutDAO().getOrderByRouteAndAddress(route.route.id, destination.address.id)?.let {
            }

        } else {
            if (isRouteReloaded) {
                isRouteReloaded = false
                MapOrdersWithJobsUtil(order, db).compareJobsSqliteToJobsApi(route)
            }
        }

        doCheckout()
    }

    /**
     * Rebuilds the order and job rows for one stop. Occurrences are cleared first and transitions
     * last.
     */
    private fun createOrders(rp: RouteInProgress, destination: Destination) {
        ULog.send("job", BrirovioSharedPref.userPhone, Gson().toJson(destination))

        db.routeCheckoutDAO().deleteFileOccurrences()
        db.routeCheckoutDAO().deleteOccurrences()

        val map = HashMap<String, ArrayList<Job>>()
        // Jobs are grouped by invoice number and customer. Example: invoice number 123 with
        // customer X gives the key "123 - X", and every job sharing that key joins one order.
        destination.jobs.forEach { job ->
            val key = job.invoice.number + " - " + job.customer

            if (map.containsKey(key)) {
                map[key]?.add(job)
            } else {
                map[key] = ArrayList()
                map[key]?.add(job)
            }
        }

        val totalStop = rp.totalStop()

        // Each group becomes one order row built from its first job. The returned row id links the
        // job rows inserted below.
        map?.entries?.forEach { m: MutableMap.MutableEntry<String, ArrayList<Job>> ->
            val order = OrderEntity(
                    key = m.key,
                    routeId = rp.route.id,
                    addressId = destination.address.id,
                    orderId = m.value[0].orderId,
                    destinationType = destination.type,
                    partner = m.value[0].partner
            )

            order.jobType = destination.jobType
            order.dynamicVolume = if (destination.dynamicVolume) 1 else 0
            order.customer = m.value[0].customer
            order.address = destination.address.line
            order.addressNumber = destination.address.number
            order.partnerId = m.value[0].partnerId
            order.stop = m.value[0].stop

            val id = db.routeCheckoutDAO().insertOrder(order)
            val isReverseJob = JobTypeEnum.valueOf(destination.jobType) == JobTypeEnum.ReversePickup

            // Volume Source
            val sourceVolume = m.value
            sourceVolume.forEach { job ->
                var volumeKey: String? = ""
                // The volume key is the identifier of the aggregator that lists this job's itemId.
                // If several list it, the last one wins; if none do, the key stays empty.
                rp.route.aggregators.forEach { aggregators ->
                    aggregators.volumes.forEach { volume ->
                        if (volume.toLong() == job.itemId) {
                            volumeKey = aggregators.identifier
                        }
                    }
                }

                val newJob = JobEntity(
                        id,
                        job.id,
                        job.itemId,
                        job.orderId,
                        job.identification,
                        job.internal_identification ?: "",
                        job.stop,
                        totalStop,
                        volumeKey!!,
                        job.additionalInformation?.last_route
                                ?: "",
                        job.additionalInformation?.iata ?: "",
                        job.additionalInformation?.formatBeepDate() ?: "",
                        job.additionalInformation?.last_beep_user_name
                                ?: "",
                        job.additionalInformation?.last_beep_user_type
                                ?: "",
                        job.customer_fancy_name,
                        job.start_window_pickup,
                        job.end_window_pickup,
                        job.start_window_delivery,
                        job.end_window_delivery
                )

                // A job counts as processed unless its state, compared case-insensitively, is
                // INPROGRESS or contains AWAITING. Example: AwaitingPickup gives 0, and a state
                // such as Finished gives 1.
                newJob.isAlreadyProcessed = if (job.state.uppercase() != "INPROGRESS"
                        && !job.state.uppercase().contains("AWAITING")) 1 else 0
                // Only non-reverse jobs that have an identification are marked deletable.
                newJob.isCanBeDeleted = if (!isReverseJob && !job.identification.isNullOrEmpty()) 1 else 0

                db.routeCheckoutDAO().insertJob(newJob)
            }
        }

        db.routeCheckoutDAO().deleteTransitions()
    }

    private fun showInstructions(skipAction: Boolean) =
            showInstructions(context, additionalInstructionsUrl, routeInProgress, nextDestination, skipAction)

    /**
     * Stores the current destination and order id before the multi-volume check, because that
     * check reads the order id from preferences. Swapping the order would test the previous order.
     */
    private fun doCheckout() {
        val route = routeInProgress ?: return
        val destination = nextDestination ?: return
        val jobType = destination.jobType
        val routeId = route.route.id
        val addressId = destination.address.id
        val jobIdentifier = destination.jobs[0].identification
        val destinationType = destination.type

        BrirovioSharedPref.currentDestination.set(destination)
        BrirovioSharedPref.currentOrderId.set(destination.jobs.firstOrNull()?.orderId.toString())

        // && binds tighter than ||. The result is true for a single-volume order with the single
        // flag set, or for a multi-volume order with the multi flag set.
        val trustedBeepDelivery = !isCurrentOrderIsMultiVolume()
                && BrirovioSharedPref.isTrustedBeepDelivery ||
                isCurrentOrderIsMultiVolume()
                && BrirovioSharedPref.isTrustedBeepDeliveryMultiVolume

        val trustedBeepPickup = !isCurrentOrderIsMultiVolume()
                && BrirovioSharedPref.isTrustedBeepPickup ||
                isCurrentOrderIsMultiVolume()
                && BrirovioSharedPref.isTrustedBeepPickupMultiVolume

        // Branch order matters. Instructions take priority while online, then reverse pickup (dynamic
        // volumes when the first job has no identification), then the light flows for trusted
        // delivery to non-hub stops and trusted pickup, and the full checkout otherwise.
        when {
            hasAdditionalInstructions && BrirovioSharedPref.isAppOffline.get() != true ->
                showInstructions(skipAction = false)
            JobTypeEnum.valueOf(jobType) == JobTypeEnum.ReversePickup ->
                if (jobIdentifier.isNullOrBlank())
                    view.navigateToCheckoutDynamicVolumes(routeId, addressId, jobType, destinationType)
                else
                    view.navigateToCheckout(routeId, addressId, jobType, destinationType)
            JobTypeEnum.valueOf(jobType) == JobTypeEnum.Delivery
                    && trustedBeepDelivery
                    && DestinationTypeEnum.valueOf(destination.type) != DestinationTypeEnum.HUB ->
                view.navigateToAppLightDelivery(routeId, addressId, jobType, destinationType)
            JobTypeEnum.valueOf(jobType) == JobTypeEnum.Pickup
                    && trustedBeepPickup ->
                view.navigateToAppLightPickup(routeId, addressId, jobType, destinationType)
            else -> view.navigateToCheckout(routeId, addressId, jobType, destinationType)
        }
    }

    /**
     * Asks the route whether the order id stored in preferences is multi-volume at the next
     * destination. Returns false when there is no next destination.
     */
    private fun isCurrentOrderIsMultiVolume(): Boolean {
        return routeInProgress?.findNextDestination()?.let { d ->
            routeInProgress?.isOrderMultiVolume(
                    d, BrirovioSharedPref.currentOrderId.get())
        } ?: false
    }

    fun badgeButtonClicked() {
        if (routeInProgress != null) {
            view.showBadgeView(routeInProgress!!.route.id)
        }
    }

    /**
     * Sends the answers, resubscribing up to five times on error, and returns to the main screen
     * on success. Without a route it returns to the main screen directly.
     */
    fun sendNPS(questions: ArrayList<NPS>) {
        if (routeInProgress != null && routeInProgress!!.route != null) {
            view.showProgress()

            service.api.sendNPSAnswer(routeInProgress!!.route.id, questions)
                    .retry(5)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Void> {
                        override fun onCompleted() {

                        }

                        override fun onError(e: Throwable) {
                            // Hide progress
                            view.hideProgress()

                            // Timeouts and unknown hosts show the connection error. A 403 with a
                            // body is parsed as the API Error type for a custom message.
                            // Everything else shows the generic send error.
                            var errorStatus: Int = 0
                            var messageError = ""
                            // Error message
                            if (e is retrofit2.adapter.rxjava.HttpException) {
                                errorStatus = e.code()
                                try {
                                    messageError = e.response()?.errorBody()?.string() ?: ""
                                } catch (e1: IOException) {
                                    e1.printStackTrace()
                                }
                            }

                            if (e is java.net.SocketTimeoutException || e is java.net.UnknownHostException) {
                                // Handle connection error
                                view.connectionError()
                            } else if (errorStatus == 403 && messageError.isNotEmpty()) {
                                val error = Gson().fromJson(messageError, br.com.brirovio.model.entity.api.Error::class.java)
                                view.errorCustom(error)
                            } else {
                                view.errorSend()
                            }
                        }

                        override fun onNext(t: Void?) {
                            view.hideProgress()
                            view.navigateToMain()
                        }
                    })
        } else {
            view.navigateToMain()
        }
    }

    /**
     * Distance from the location provider's last fix to the given location. Null when there is no
     * fix.
     */
    private fun calculateDistanceToGps(serviceLocation: Location): Float? {
        val gpsLocation = LocationProvider.getLastLocation()
        return gpsLocation?.distanceTo(serviceLocation)
    }

    /**
     * True only when both the distance and the cached route's delivery radius are known and the
     * distance is within that radius.
     */
    private fun isInsideMinDistance(serviceLocation: Location): Boolean {
        val distance = calculateDistanceToGps(serviceLocation)
        val maxArriveDistance = BrirovioSharedPref.routeInProgress.get()?.delivery_radius?.toFloat()

        return if (distance != null && maxArriveDistance != null) {
            distance <= maxArriveDistance
        } else {
            false
        }
    }

    /**
     * The aliased import lets this member call the top-level loadReceiptChecks without resolving
     * to itself. The returned Job lets callers wait for the load or cancel it.
     */
    fun loadReceiptChecks(forceUpdate: Boolean = false): kotlinx.coroutines.Job =
            launchIO { loadReceiptChecksTask(forceUpdate) }

    private fun storeOrderId() {

    }

    companion object {
        const val TAG = "RouteInProgressPresente"

        /**
         * Asks the API whether instructions exist for the stop's mapped job type and comma-joined
         * order ids (orders 1 and 2 give "1,2"). It returns the response's location header. The
         * route's next destination is used when none is passed; the result is null when neither
         * exists or the call throws.
         */
        suspend fun fetchInstructionsUrl(
            routeInProgress: RouteInProgress?,
            nextDestination: Destination?,
            service: BrirovioRestService
        ): String? {
            val destination = nextDestination ?: routeInProgress?.findNextDestination() ?: return null
                Companion.getCorrectTransitionJobType(destination.jobType)?.let { jobType ->
                    val jobIds = destination.jobs.joinToString(",") { it.orderId.toString() }

                    val result = try {
                        service.api.hasInstructions(jobType, jobIds)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    return result?.headers()?.get("location")
                }
            return null
        }

        /**
         * Opens InstructionsActivity with route, stop and job extras. Returns without effect when
         * the url is blank, the app is offline, or no route or destination is available. The stop
         * needs at least one job.
         */
        fun showInstructions(ctx: Context,
                             url: String?,
                             routeInProgress: RouteInProgress?,
                             nextDestination: Destination?,
                             skipAction: Boolean) {
            if (url.isNullOrBlank()) return
            if (BrirovioSharedPref.isAppOffline.get() == true) return

            val route = routeInProgress ?: return
            val destination = nextDestination ?: route.findNextDestination() ?: return
            val jobType = destination.jobType
            val routeId = route.route.id
            val addressId = destination.address.id
            val jobIdentifier = destination.jobs[0].identification
            val destinationType = destination.type
            val intent = Intent(ctx, InstructionsActivity::class.java)

            intent.putExtra("url", url)
            intent.putExtra("routeId", routeId)
            intent.putExtra("addressId", addressId)
            intent.putExtra("jobType", jobType)
            intent.putExtra("destinationType", destinationType)
            intent.putExtra("jobIdentifier", jobIdentifier)
            intent.putExtra("skipAction", skipAction)

            ctx.startActivity(intent)
        }

        /**
         * Lower-cases the type only for matching. TransferPickup gives "pickup", while an unmapped
         * type such as Delivery comes back unchanged.
         */
        @Suppress("IMPLICIT_CAST_TO_ANY")
        fun getCorrectTransitionJobType(jobType: String) =
            when (jobType.lowercase()) {
                "transferpickup", "reversepickup" -> "pickup"
                "transferreturn", "return" -> "returned"
                "transferdelivery" -> "delivery"
                else -> jobType
            }

    }

}
