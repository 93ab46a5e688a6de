/*
 * Models a destination with an address, a list of jobs and a textual state, and derives its status
 * flags from those jobs. The location helpers turn the address geolocation into an Android
 * Location and reuse it for distance and geofence checks. togglePauseState calls the pause or
 * resume endpoint for each job in turn and maps exceptions to ApiCall.Error. It updates a job's
 * state only after that job's call succeeds, so a failure leaves earlier jobs changed and later
 * jobs untouched.
 */
package br.com.brirovio.model.entity.api.renew

import android.location.Location
import android.os.Parcelable
import br.com.brirovio.model.entity.api.Address
import br.com.brirovio.model.entity.api.BaseResponse
import br.com.brirovio.model.entity.api.renew.enum_.DestinationStatusEnum
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.model.service.BrirovioRestService
import br.com.brirovio.util.checkGeoFence
import com.google.gson.Gson
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.parcelize.Parcelize
import retrofit2.HttpException

@Parcelize
data class Destination(
    val jobType: String,
    var state: String,
    val type: String,
    val dynamicVolume: Boolean,
    var address: Address,
    val jobs: ArrayList<Job>,
    val transitions: List<Transition>,
    val validationCode: Int?,
    val walking_distance: Boolean?
) : Parcelable {
    val isReturn: Boolean
        get() = jobType.equals("Return", true)

    /**
     * valueOf throws when state matches no constant name, and that case yields null here.
     */
    val stateEnum: DestinationStatusEnum?
        get() = try {
            DestinationStatusEnum.valueOf(this.state)
        } catch (e: Exception) {
            null
        }
    /**
     * Unlike stateEnum, this calls valueOf without a catch, so an unknown state string throws.
     */
    val isFinished: Boolean get() = DestinationStatusEnum.valueOf(this.state).isFinished()
    /**
     * Blank parts are dropped, so "Rua A", "10", a blank complement and "Centro" join to "Rua A,
     * 10, Centro".
     */
    val fullAddress: String
        get() = listOf(address.line, address.number, address.complement, address.neighborhood)
            .filter { !it.isBlank() }
            .joinToString(", ")

    /**
     * Wider than isReturn: "TransferReturn" in any case also counts here.
     */
    val isReturnJob: Boolean
        get() = jobType.equals("return", ignoreCase = true)
                || jobType.equals("transferreturn", ignoreCase = true)

    val hasOccurrence: Boolean
        get() = jobs.any { it.hasOccurrence }

    /**
     * With an empty jobs list this is true.
     */
    val allOccurrence: Boolean
        get() = jobs.all { it.hasOccurrence }

    val hasError: Boolean
        get() = jobs.any { it.hasError }

    val isPaused: Boolean
        get() = jobs.any(Job::isPaused)

    val isTransitioning: Boolean
        get() = jobs.any(Job::isTransitioning)

    fun getLocation(currentLocation: Location?): Location? {
        // The current location supplies only the provider, and a null current location yields
        // null.
        currentLocation?.apply {
            val loc = Location(provider)
            loc.latitude = address.geolocation.getLatitude()
            loc.longitude = address.geolocation.getLongitude()
            return loc
        }

        return null
    }

    /**
     * A null current location gives -1.0. Otherwise getLocation is non-null and this is the
     * distance in meters.
     */
    fun distanceTo(currentLocation: Location?): Double =
        currentLocation?.distanceTo(this.getLocation(currentLocation))?.toDouble() ?: -1.0

    fun checkGeoFence(currentLocation: Location?, minDistance: String?): Boolean =
        getLocation(currentLocation).checkGeoFence(currentLocation, minDistance)

    // Resumes every job if the destination is paused, otherwise pauses them; stops at the first failure.
    suspend fun togglePauseState(): ApiCall.Error? {
        // Read once before the loop because the loop changes job states, which would change
        // isPaused and so the chosen direction part way through.
        val isCurrentlyPaused = isPaused
        jobs.forEach { job ->
            val response = try {
                ApiCall(
                    if (isCurrentlyPaused) BrirovioRestService.api.resumeJob(job.id) else BrirovioRestService.api.pauseJob(job.id),
                    null
                )
            } catch (e: Exception) {
                val error = when {
                    e is SocketTimeoutException || e is UnknownHostException -> ApiCall.Error.Network(e)
                    e is HttpException -> ApiCall.Error.Http(
                        e.code(),
                        e.response()?.errorBody()?.string()?.let {
                            try {
                                Gson().fromJson(it, BaseResponse::class.java)
                            } catch (e: Exception) {
                                null
                            }
                        }?.message ?: e.message()
                    )
                    else -> ApiCall.Error.Unknown(e)
                }
                return error
            }
            response.error?.let {
                return it
            }

            // A resumed job goes back to InProgress, and the enum's state string is stored.
            job.state = if (isCurrentlyPaused) {
                DestinationStatusEnum.InProgress
            } else {
                DestinationStatusEnum.Paused
            }.state
        }
        return null
    }
}
