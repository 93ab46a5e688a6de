/*
 * Carries a fixed set of on/off flags that Gson fills from JSON, each property bound to its server
 * key through @SerializedName, so renaming a Kotlin property leaves the JSON format unchanged.
 */
package br.com.brirovio.model.entity.api.renew

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All flags are immutable non-null Booleans, and Serializable lets the whole object travel as one
 * value; note that reversePickup reads the key block_transfer_delivery.
 */
data class RouteBypass(

    @SerializedName("start_route")
    val startRoute: Boolean,

    @SerializedName("driver_blocking")
    val driverBlocking: Boolean,

    @SerializedName("geofence_arrived")
    val geofenceArrived: Boolean,

    @SerializedName("return_warehouse")
    val returnWarehouse: Boolean,

    @SerializedName("order_other_route")
    val orderOtherRoute: Boolean,

    @SerializedName("occurrence_blocking")
    val occurrenceBlocking: Boolean,

    @SerializedName("process_beep_pickup")
    val processBeepPickup: Boolean,

    @SerializedName("cancel_beep_warehouse")
    val cancelBeepWarehouse: Boolean,

    @SerializedName("process_beep_delivery")
    val processBeepDelivery: Boolean,

    @SerializedName("block_transfer_delivery")
    val reversePickup: Boolean,

    @SerializedName("occurrence_blocking_hub")
    val occurrenceBlockingHub: Boolean,

    @SerializedName("process_beep_pickup_multivolume")
    val processBeepPickupMultiVolume: Boolean,

    @SerializedName("process_beep_delivery_multivolume")
    val processBeepDeliveryMultiVolume: Boolean

) : Serializable
