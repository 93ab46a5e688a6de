/*
 * Supplies the transitions for a job type, order and destination type, reading a database cache
 * first. A cached entry younger than ONE_HOUR_IN_MILLIS is decoded and handed to Callback.
 * Otherwise the stale entry is deleted and the list is rebuilt from the current destination kept
 * in shared preferences. Each rebuilt list is stored with the current time before the listener
 * receives it, so a call within the window reads the cache. Failures reach the listener as one of
 * the companion's error codes.
 */
package br.com.brirovio.repositories

import br.com.brirovio.model.entity.api.renew.Transition
import br.com.brirovio.model.entity.db.TransitionEntity
import br.com.brirovio.model.service.AppDatabase
import br.com.brirovio.model.service.ULog
import br.com.brirovio.model.service.BrirovioRestService
import br.com.brirovio.util.ONE_HOUR_IN_MILLIS
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.Calendar
import retrofit2.HttpException

class TransitionRepository(private val db: AppDatabase,
                           private val service: BrirovioRestService,
                           private val listener: Callback) {

    interface Callback{
        fun onError(code: Int)
        fun onTransitionsLoaded(transitions: List<Transition>)
    }

    fun loadTransitions(jobType: String, orderId: Long, destinationType: String) {
        // Job types equal to "reversepickup" in any letter case map to "Pickup", so
        // "ReversePickup" reads and writes the same cache entry as a pickup. Any other value
        // passes through unchanged.
        val transitionJobType = if (jobType.equals("reversepickup", ignoreCase = true)) {
            "Pickup"
        } else {
            jobType
        }
        val transitionEntity = db.routeCheckoutDAO().getTransition(transitionJobType,    orderId, destinationType)
        if (transitionEntity != null) {
            if (isExpiredDate(transitionEntity)) {
                // The expired row is removed before reloading, so the fresh insert does not sit
                // beside an outdated copy.
                db.routeCheckoutDAO().deleteTransition(transitionJobType, orderId, destinationType)
                loadTransitionsFromCurrentDestination(transitionJobType, orderId, destinationType)
            } else {
                val type = object : TypeToken<List<Transition>>() {}.type
                // If the stored bytes are null or decode to null, no callback is made at all.
                transitionEntity.json?.let { byteJson ->
                    Gson().fromJson<List<Transition>>(
                            String(byteJson),
                            type
                    )?.let { list ->
                        listener.onTransitionsLoaded(ArrayList(list))
                    }
                }
            }
        } else {
            loadTransitionsFromCurrentDestination(transitionJobType, orderId, destinationType)
        }
    }

    private fun isExpiredDate(transitionEntity: TransitionEntity): Boolean {
        // A missing timestamp counts as expired. Otherwise the age is now minus updatedAt in
        // milliseconds, and an age exactly equal to ONE_HOUR_IN_MILLIS is already expired because
        // the check is >=.
        val expirationDate = transitionEntity.updatedAt
        if (expirationDate == null)
            return true

        Calendar.getInstance().timeInMillis.let { now ->
            val diff = now - expirationDate.time
            return diff >= ONE_HOUR_IN_MILLIS
        }
    }

    /**
     * The list comes from the stored current destination; a missing list is saved as an empty
     * list.
     */
    private fun loadTransitionsFromCurrentDestination(jobType: String?, orderId: Long, destinationType: String?) {
        val currentDestination = BrirovioSharedPref.currentDestination.get()
        if (currentDestination != null) {
            onLoadTransition(jobType, destinationType, currentDestination.transitions ?: listOf())

        } else {
            // Without a stored destination, nothing is cached and the listener only receives
            // ERROR_CODE_NO_DESTINATION.
            listener.onError(ERROR_CODE_NO_DESTINATION)
        }
    }

    /**
     * A stored destination takes precedence over the error, and its transitions are cached and
     * delivered. Without one, an HTTP 500 maps to ERROR_CODE_CRITICAL. Other HTTP, timeout and
     * unknown-host errors map to ERROR_CODE_CONNECTION, and anything else maps to
     * ERROR_CODE_GENERIC; each case is also logged.
     */
    private fun onLoadTransitionsError(jobType: String?, destinationType: String?, error: Throwable) {
        BrirovioSharedPref.currentDestination.get()?.let { currentDestination ->
            onLoadTransition(jobType, destinationType, currentDestination.transitions ?: listOf())
        } ?: when (error) {
            is SocketTimeoutException, is UnknownHostException, is HttpException -> {
                if (error is HttpException && error.code() == 500) {
                    listener?.onError(ERROR_CODE_CRITICAL)
                    ULog.backendError(BrirovioSharedPref.userPhone, "TransitionRepository - loadTransitionsFromNetwork api exception ${error.message} code: ${error.code()}")
                } else {
                    listener?.onError(ERROR_CODE_CONNECTION)
                    ULog.backendError(BrirovioSharedPref.userPhone, "TransitionRepository - loadTransitionsFromNetwork error connection exception ${error.message}")
                }
            }
            else -> {
                listener?.onError(ERROR_CODE_GENERIC)
                ULog.backendError(BrirovioSharedPref.userPhone, "TransitionRepository - loadTransitionsFromNetwork generic error exception ${error.message}")
            }
        }
    }

    private fun onLoadTransition(jobType: String?, destinationType: String?, transitions: List<Transition>) {
        val routeCheckoutDAO = db.routeCheckoutDAO()

        val transition = TransitionEntity().apply {
            this.jobType = jobType
            this.partnerId = this.partnerId
            this.destinationType = destinationType
            this.updatedAt = Calendar.getInstance().time
            // The list is stored as JSON bytes, the same form loadTransitions decodes with a
            // List<Transition> TypeToken.
            this.json = Gson().toJson(transitions).toByteArray()
        }
        // The insert happens before the callback, so a listener that triggers another load already
        // finds this entry.
        routeCheckoutDAO.insert(transition)
        listener.onTransitionsLoaded(transitions)
    }

    companion object {
        const val ERROR_CODE_CRITICAL = 1002
        const val ERROR_CODE_GENERIC = 1001
        const val ERROR_CODE_NO_DESTINATION = 1003
        const val ERROR_CODE_CONNECTION = 1000
    }
}
