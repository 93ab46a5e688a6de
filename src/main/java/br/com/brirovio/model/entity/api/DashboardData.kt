/*
 * Mutable record of one route's dashboard figures, with every field nullable; routeId is filled
 * from the JSON key routingId through Gson's SerializedName.
 */
package br.com.brirovio.model.entity.api

import com.google.gson.annotations.SerializedName

class DashboardData{

    @SerializedName("routingId")
    var routeId: Long? = null
    var startDate: String? = null
    var updateAt: String? = null
    var createdAt: String? = null
    var googleDistance: Double? = null
    var googleEstimatedTime: Double? = null
    var jobsCount: Int? = null
    var accepted: Int? = null
    var occurrences: Int? = null
    var pendingServices: Int? = null
    var price: Double? = null

}
