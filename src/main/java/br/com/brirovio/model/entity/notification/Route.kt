/*
 * One route entry inside FirestoreNotificationData, read by Gson, where most measurements arrive
 * as display strings rather than numbers.
 */
package br.com.brirovio.model.entity.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * distance, estimatedTime and mapImage stay strings, and the vehicles list comes from the JSON key
 * value.
 */
@Keep
data class Route(
    @SerializedName("distance")
    val distance: String,
    @SerializedName("estimatedTime")
    val estimatedTime: String,
    @SerializedName("id")
    val id: Long,
    @SerializedName("mapImage")
    val mapImage: String,
    @SerializedName("quantityStops")
    val quantityStops: Int,
    @SerializedName("region")
    val region: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("value")
    val vehicles: List<VehicleNotification>
)
