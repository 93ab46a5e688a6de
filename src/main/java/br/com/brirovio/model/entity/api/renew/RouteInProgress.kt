/*
 * Tracks progress through a Route by choosing the destination to work on next and caching it with
 * values derived from it. findNextDestination makes the choice and, through setDestination,
 * refreshes the step number, volume count and customer. hasNextDestination calls it, so a check
 * also changes that state. The other queries read destinations and jobs directly by matching job
 * state strings, and keep no state.
 */
package br.com.brirovio.model.entity.api.renew

import android.location.Location
import br.com.brirovio.model.entity.api.renew.enum_.DestinationStatusEnum
import br.com.brirovio.model.entity.api.renew.enum_.DestinationTypeEnum
import br.com.brirovio.model.entity.api.renew.enum_.JobTypeEnum

class RouteInProgress(val route: Route) {
    var customer: String? = null
    var currentStepDestination: Int = 0
    var volumesTotal: Int = 0
    private var lastDestination: Destination? = null
    var finishedAllJobs = false

    val isFinished: Boolean
        get() = route.endDate != null

    fun hasNextDestination(): Boolean {
        val destination = findNextDestination()
        return destination != null && DestinationStatusEnum.valueOf(destination.state) == DestinationStatusEnum.Awaiting
    }

    /**
     * Returns the cached destination while it is neither Finished nor paused, without refreshing
     * its derived fields; otherwise the first unfinished unpaused one, then the first unfinished
     * paused one; if all are Finished it sets finishedAllJobs and returns the last, and an empty
     * list makes last() throw.
     */
    fun findNextDestination(): Destination? {
        finishedAllJobs = false

        lastDestination?.let {
            // valueOf throws for a state string that names no DestinationStatusEnum constant, here
            // and in every check below.
            if (DestinationStatusEnum.valueOf(it.state) !== DestinationStatusEnum.Finished && !it.isPaused) {
                return it
            }
        }

        route.destinations.forEachIndexed { index, destination ->
            if (DestinationStatusEnum.valueOf(destination.state) !== DestinationStatusEnum.Finished && !destination.isPaused) {
                setDestination(destination, index)
                return destination
            }
        }

        route.destinations.forEachIndexed { index, destination ->
            if (DestinationStatusEnum.valueOf(destination.state) !== DestinationStatusEnum.Finished) {
                setDestination(destination, index)
                return destination
            }
        }

        finishedAllJobs = true
        return route.destinations.last()
    }

    private fun setDestination(destination: Destination, index: Int) {
        lastDestination = destination
        // Step numbers are one-based: the destination at index 0 gives 1.
        currentStepDestination = index + 1
        volumesTotal = calculateTotalVolumes(destination)
        if (!destination.type.isNullOrEmpty() && DestinationTypeEnum.valueOf(destination.type) == DestinationTypeEnum.NORMAL) {
            fillCustomer(destination)
        } else {
            customer = null
        }
    }

    private fun fillCustomer(destination: Destination) {
        customer = destination.jobs.first().customer
    }

    /**
     * ReversePickup destinations count 0 volumes; others sum itemQuantity, so jobs holding 2 and 3
     * give 5.
     */
    private fun calculateTotalVolumes(destination: Destination): Int {
        return if (JobTypeEnum.valueOf(destination.jobType) == JobTypeEnum.ReversePickup) {
            0
        } else {
            destination.jobs.sumBy { it.itemQuantity }
        }
    }

    /**
     * True when more than one job in the destination has this order id as a string; a null orderId
     * gives false.
     */
    fun isOrderMultiVolume(destination: Destination, orderId: String?): Boolean {
        orderId?.let { order ->
            val items = destination.jobs.filter { it.orderId.toString().equals(order) }
            items?.let {
                return it.size > 1
            }
        }
        return false
    }

    fun totalStop(): Int {
        // Starting at 1 keeps the result at least 1 even when every destination is Finished.
        var total = 1
        route.destinations.forEach { destination ->
            if (DestinationStatusEnum.valueOf(destination.state) != DestinationStatusEnum.Finished) {
                destination.jobs.forEach { job ->
                    if (job.stop > total) {
                        total = job.stop
                    }
                }
            }
        }

        return total
    }

    fun validDestinations() = route.destinations.filter { destination ->
        destination.jobs.any { it.state.equals("inprogress", true) || it.state.lowercase().contains("awaiting")|| it.proof_of_delivery } }

    /**
     * Returns the first valid destination with a job whose state is inprogress, ignoring case, or
     * null, which getLocation passes on.
     */
    fun destinationsInProgress(): Destination? {
        validDestinations().forEach { destination ->
            destination.jobs.forEach {
                if(it.state.equals("inprogress", true)){
                    return destination
                }
            }
        }

        return null
    }

    fun getLocation(): Location? {
        return destinationsInProgress()?.address?.geolocation?.toLocation()
    }
}
