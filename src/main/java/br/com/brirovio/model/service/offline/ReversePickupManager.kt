/*
 * Sends reverse-pickup records to the REST service and keeps those that fail for network reasons
 * in shared preferences, resending them on the periodic check inherited from OfflineTask. submit
 * builds the request and sends it through putTransitionPickup; on a network failure it appends the
 * request to the stored queue. processPendingActions starts checkAllPending on IO, which resends
 * each queued entry, keeps the ones that still fail and publishes hasPending and hasError.
 */
package br.com.brirovio.model.service.offline

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import br.com.brirovio.model.entity.api.BaseResponse
import br.com.brirovio.model.entity.api.DataTransition
import br.com.brirovio.model.entity.api.JobRequest
import br.com.brirovio.model.entity.api.SaveReverseCollectionRequest
import br.com.brirovio.model.entity.api.internal.PendingReversePickup
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.model.service.BrirovioRestService
import br.com.brirovio.util.GeolocationUtil
import br.com.brirovio.util.launchIO
import br.com.brirovio.util.toBase64
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import retrofit2.HttpException
import retrofit2.Response
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date

object ReversePickupManager : OfflineTask() {
    /**
     * "HH" is the 24-hour clock, so 14:05 is written as 14:05.
     */
    private val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")

    /**
     * Only checkAllPending updates these; hasError is true when any entry in the last check failed
     * with a non-network error.
     */
    val hasPending = MutableLiveData(false)
    val hasError = MutableLiveData(false)

    /**
     * Each read loads the whole queue from shared preferences, with an empty queue when none is
     * stored, and each write replaces it. The read-modify-write in submit and checkAllPending
     * holds the same object monitor, so neither overwrites the other's entries.
     */
    private var pending: PendingReversePickup
        get() = BrirovioSharedPref.pendingReversePickup.get() ?: PendingReversePickup()
        set(value) = BrirovioSharedPref.pendingReversePickup.set(value)

    suspend fun submit(
        bitmap: Bitmap?,
        jobsRequest: List<JobRequest>,
        name: String?,
        document: String?,
    ): ApiCall<Response<Unit>> {
        // A null bitmap sends a null signature.
        val signature = bitmap?.toBase64()

        val request = SaveReverseCollectionRequest(
            name = "pickup",
            data = DataTransition.Builder()
                .customerName(name)
                .customerDoc(document)
                .signature(signature)
                .latlong(
                    latlong = GeolocationUtil().location.run {
                        LatLng(latitude, longitude)
                    }
                )
                .issueDate(sdf.format(Date()))
                .builder()
                .data,
            jobs = jobsRequest,
        )
        val response = putTransitionPickup(request)

        // HTTP and unknown errors are only returned to the caller and are not queued for retry.
        if (response.error is ApiCall.Error.Network) {
            synchronized(this) {
                pending = pending.run {
                    PendingReversePickup(
                        entries = entries + request
                    )
                }
            }
        }

        return response
    }

    /**
     * Maps exceptions to ApiCall errors: timeouts and unknown hosts become Network, HttpException
     * becomes Http with the message from the JSON error body, and anything else becomes Unknown.
     */
    internal suspend fun putTransitionPickup(body: SaveReverseCollectionRequest): ApiCall<Response<Unit>> {
        return try {
            ApiCall(data = BrirovioRestService.api.putTransitionPickup(body))
        } catch (t: Exception) {
            ApiCall(
                error = when (t) {
                    is SocketTimeoutException, is UnknownHostException -> ApiCall.Error.Network(t)
                    is HttpException -> {
                        val errorBodyStr = t.response()?.errorBody()?.string()
                        // A body that fails to parse gives null, so the message falls back to the
                        // HTTP status message.
                        val errorBody = try {
                            errorBodyStr?.let { Gson().fromJson(it, BaseResponse::class.java) }
                        } catch (e: Exception) {
                            null
                        }
                        ApiCall.Error.Http(
                            code = t.code(),
                            message = errorBody?.message ?: t.message(),
                        )
                    }
                    else -> ApiCall.Error.Unknown(t)
                }
            )
        }
    }

    private fun checkAllPending() = launchIO {
        var hasErrorLocal = false
        // Entries that still fail are kept for the next check
        val snapshot = pending.entries
        val newPending = snapshot.filter { transition ->
            val trial = putTransitionPickup(transition)
            // An entry is kept whenever it returns any error, so HTTP failures stay queued too.
            // With three entries where the first succeeds, the second times out and the third gets
            // a 400, two are kept and hasErrorLocal becomes true.
            trial.error?.let { error ->
                if (error !is ApiCall.Error.Network) {
                    hasErrorLocal = true
                }
                true
            } ?: false
        }

        // Keeps the entries added by submit while this check ran.
        val merged = synchronized(ReversePickupManager) {
            // submit appends at the end, so entries past the snapshot size are new. With a
            // snapshot of 3 and 5 entries now stored, the last 2 follow the survivors.
            val combined = newPending + pending.entries.drop(snapshot.size)
            pending = PendingReversePickup(
                entries = combined,
            )
            combined
        }
        // postValue because this runs off the main thread.
        hasError.postValue(hasErrorLocal)
        hasPending.postValue(merged.isNotEmpty())
    }

    override fun processPendingActions() {
        if (BrirovioSharedPref.isLoggedIn && pending.entries.isNotEmpty()) {
            checkAllPending()
        }
    }
}
