/*
 * Holds one route's pricing, timestamps, destinations and aggregators, and answers two questions
 * about the destinations' jobs: whether the route is complete, and whether another route's job
 * total differs.
 */
package br.com.brirovio.model.entity.api.renew

import br.com.brirovio.model.entity.api.RouteDateTime

data class Route(
    val id: Long,
    var type: String = "",
    var identification: String = "",
    var distanceToStart: Double,
    var price: Double = 0.0,
    var source: String = "",
    var delivery_radius: String? = "",
    var label: String = "",
    var coments: String = "",
    var acceptDate: RouteDateTime?,
    var createdAt: RouteDateTime?,
    var endDate: RouteDateTime?,
    var expiresDate: RouteDateTime?,
    var scheduleDate: RouteDateTime?,
    var startDate: RouteDateTime?,
    var updatedAt: RouteDateTime?,
    var estimatedCost: String = "",
    var estimatedTime: String = "",
    var itemCount: Int = 0,
    var serviceCount: Int = 0,
    var destinations: ArrayList<Destination> = arrayListOf(),
    var aggregators: List<Aggregator> = arrayListOf(),
    var bypass: RouteBypass
) {
    /**
     * A destination counts as done if it is a return or finished; a route with no destinations
     * yields true.
     */
    val isAllJobsFinished: Boolean
        get() = destinations.all { it.isReturn || it.isFinished }

    /**
     * Compares only total job counts: destinations with 3 and 2 jobs against 4 and 1 both sum to
     * 5, so this returns false.
     */
    fun didChangeJobs(other: Route): Boolean {
        var count1 = 0
        for (dest in this.destinations) count1 += dest.jobs.size
        var count2 = 0
        for (dest in other.destinations) count2 += dest.jobs.size
        return count1 != count2
    }
}
