/*
 * Returns the route in progress, either from the copy cached in shared preferences or from the
 * API. A cached route is used directly unless forceUpdate is set. Otherwise the request runs with
 * a progress indicator, and any failure becomes an ApiCall error. handleRouteResult then receives
 * the result together with the flag and the cached copy.
 */
package br.com.brirovio.presenter.renew

import br.com.brirovio.model.entity.api.BaseResponse
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.util.ui
import com.google.gson.Gson
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

internal suspend fun RouteInProgressPresenter.loadRouteInProgress(forceUpdate: Boolean) {
    val cached = BrirovioSharedPref.routeInProgress.get()
    if (!forceUpdate && cached != null) {
        ui { processRouteInProgress(cached) }
        return
    }
    // When a cached route exists, the refresh request is sent with "simplified"; on the first load
    // it is sent with null.
    val simplified = cached?.let { "simplified" }

    ui { showRouteProgress() }

    val call = try {
        ApiCall(service.api.getRouteInProgress(simplified), null)
    } catch (e: Exception) {
        val error = when (e) {
            is SocketTimeoutException, is UnknownHostException -> ApiCall.Error.Network(e)
            is HttpException -> {
                // For HTTP errors, the message is read from the error body parsed as BaseResponse.
                // If the body is missing or does not parse, the HTTP status message is used.
                val errorBody = e.response()?.errorBody()?.string()
                val parsed = errorBody?.let {
                    try {
                        Gson().fromJson(it, BaseResponse::class.java)
                    } catch (_: Exception) {
                        null
                    }
                }
                ApiCall.Error.Http(e.code(), parsed?.message ?: e.message())
            }
            else -> ApiCall.Error.Unknown(e)
        }
        ApiCall(null, error)
    }

    ui { handleRouteResult(call, forceUpdate, cached) }
}
