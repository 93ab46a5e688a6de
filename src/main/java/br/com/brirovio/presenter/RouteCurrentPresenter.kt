/*
 * Loads the route in progress from the REST API and pushes it to the view. If the request fails,
 * it falls back to the route last saved in shared preferences. loadRoute wraps the response or a
 * classified exception into an ApiCall and picks the route, using a mocked one when the mock flag
 * is set. In the ui block it stores that route as JSON in the route checkout table and in shared
 * preferences, and clears the offline flag. getRouteOffline and updateRouteDB read the stored JSON
 * back for comparison logging, and updateRoute forwards only routes with valid destinations.
 */
package br.com.brirovio.presenter

import android.util.Log

import br.com.brirovio.model.entity.api.BaseResponse
import br.com.brirovio.model.entity.api.renew.Route
import br.com.brirovio.model.entity.api.renew.RouteInProgress
import br.com.brirovio.model.entity.db.RouteInProgressEntity
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.model.service.AppDatabase
import br.com.brirovio.model.service.ULog
import br.com.brirovio.model.service.BrirovioRestService
import br.com.brirovio.util.MockRouteInProgress
import br.com.brirovio.util.launchIO
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.util.ui
import br.com.brirovio.view.contract.RouteCurrentView

import com.google.gson.Gson

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import br.com.brirovio.model.service.offline.ReceiptsUploadManager

import kotlinx.coroutines.Job

import retrofit2.HttpException
import retrofit2.Response

class RouteCurrentPresenter(
    val db: AppDatabase,
    val view: RouteCurrentView
) {

    private val service: BrirovioRestService = BrirovioRestService
    internal val gson = Gson()

    /**
     * showProgress here is paired with hideProgress at the start of the ui block, so every path
     * through loadRoute ends the progress indicator.
     */
    fun loadRoute() = launchIO {
        ui { view.showProgress() }

        val call = try {
            val response = service.api.getRouteInProgress()
            ApiCall(response)
        } catch (exception: Exception) {
            // Timeouts and unknown hosts become Network, HTTP failures become Http, and anything
            // else becomes Unknown. Every branch yields a non-null error, so the fallback branch
            // below runs unless a mocked route is in use.
            val errorRes = when (exception) {
                is SocketTimeoutException, is UnknownHostException -> ApiCall.Error.Network(
                    exception
                )
                is HttpException -> {
                    // The error body is parsed only for its message. For example, a 500 whose body
                    // is {"message":"x"} reports x, while a missing or unparsable body reports the
                    // exception's own HTTP message.
                    val body = exception.response()?.errorBody()?.string()

                    val errorResponse = if (body != null) {
                        try {
                            Gson().fromJson(body, BaseResponse::class.java)
                        } catch (ex: Exception) {
                            null
                        }
                    } else {
                        null
                    }

                    ApiCall.Error.Http(exception.code(), errorResponse?.message ?: exception.message())
                }
                else -> ApiCall.Error.Unknown(exception)
            }
            ApiCall<Response<Route>>(error = errorRes)
        }


        // Taken before the error is read, so a mocked route overrides a failed call.
        val route = getRouteFromResult(call)

        val error = call.error

        ui {
            view.hideProgress()
            // A successful call with an empty body clears the list rather than reporting an error.
            if (error == null && route == null) {
                view.clearAdapter()
            } else if (route != null) {
                //Check whether an offline copy of this route is stored.
                val entity = getRouteOffline(route.id)

                // When an earlier copy is stored, it is loaded again by id and passed to
                // updateRouteDB, which only logs the old and new JSON.
                if (entity != null) {
                    val entityInDb = db.routeCheckoutDAO().getRouteInProgress(route.id)

                    updateRouteDB(route, entityInDb)
                }

                // Written after the comparison so the logged "old" JSON is the previous copy, not
                // this one.
                val entityDb = RouteInProgressEntity()
                entityDb.routeId = route.id
                entityDb.json = gson.toJson(route).toByteArray()
                db.routeCheckoutDAO().insert(entityDb)

                // This session copy is what the error branch falls back to on a later failed load.
                BrirovioSharedPref.routeInProgress.set(route)
                BrirovioSharedPref.isAppOffline.set(false)
                updateRoute(route)
            } else if (error != null) {
                //tenta obter a rota in progress do cache de sessão do usuário..
                val route: Route? = BrirovioSharedPref.routeInProgress.get()

                // With no cached route either, the view shows its error state.
                if (route != null) {
                    BrirovioSharedPref.isAppOffline.set(true)
                    updateRoute(route)
                } else {
                    view.errorRoute()
                }
            }


        }
    }

    private fun getRouteFromResult(
        result: ApiCall<Response<Route>>
    ): Route? {

        // The mock flag wins over the network result, even for failed calls.
        return if (MockRouteInProgress.isToUseMockedRoute) {
            MockRouteInProgress.routInProgress
        } else {
            result.data?.body()
        }


    }

    // Check if any offline job being updated.
    internal fun getRouteOffline(routeId: Long?): RouteInProgress? {

        // Returns null at once when nothing is stored. Otherwise the last stored row is used when
        // routeId is null or not positive.
        var entity: RouteInProgressEntity? = db.routeCheckoutDAO().lastRoute ?: return null

        Log.d("UPDATEEEEE", "LOG ------ entity1 $entity")

        try {
            if (routeId != null && routeId > 0) {
                entity = db.routeCheckoutDAO().getRouteInProgress(routeId)
                Log.d("UPDATEEEEE", "LOG ------ entity2 $entity")
            }
            entity?.let {
                // Bytes are decoded as UTF-8, matching toByteArray in loadRoute. A null row or a
                // parse failure yields null.
                return gson.fromJson(String(it.json ?: byteArrayOf()), RouteInProgress::class.java)
            }

        } catch (e: Exception) {
            // unable to parse, just move on
        }

        return null
    }

    internal fun updateRoute(route: Route) {
        view.hideProgress()
        val routeInProgress = RouteInProgress(route)

        // Routes with no valid destinations are dropped silently. A route with valid destinations
        // but none in progress is still shown, after a backend log.
        if (routeInProgress.validDestinations().isNotEmpty()) {

            if (routeInProgress.destinationsInProgress() == null) {
                ULog.backendError(
                    BrirovioSharedPref.userPhone,
                    "Route in progress destination is null."
                )
            }

            view.updateRoute(route)
        }


    }

    /**
     * Returns the given route, or null if the stored JSON cannot be parsed. Nothing is written to
     * the database here.
     */
    internal fun updateRouteDB(routeInProgress: Route, routeInProgressEntity: RouteInProgressEntity): Route? {

        try {
            val conversion = gson.fromJson(
                String(routeInProgressEntity.json ?: byteArrayOf()),
                Route::class.java
            )
            val json = gson.toJson(routeInProgress)
            ULog.backend(
                BrirovioSharedPref.userPhone,
                "Update RouteInProgressPresenter on DB route$json old ${gson.toJson(conversion)}"
            )
            return routeInProgress
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Independent of loadRoute; no ordering between the two is enforced here.
     */
    fun loadReceiptChecks() = launchIO {
        ReceiptsUploadManager.updateReceiptStatus()
    }
}
