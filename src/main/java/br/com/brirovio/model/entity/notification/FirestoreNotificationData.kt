/*
 * Gson-mapped notification payload holding a type, a hash and the Route list, each route carrying
 * its own VehicleNotification list.
 */
package br.com.brirovio.model.entity.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON key time_to_live fills timeout; the default of 60 applies to Kotlin construction
 * without that argument.
 */
@Keep
data class FirestoreNotificationData(
    @SerializedName("type")
    val type: String,
    @SerializedName("hash")
    val hash: String,
    @SerializedName("routes")
    val routes: List<Route>,
    @SerializedName("time_to_live")
    val timeout: Long = 60
)
