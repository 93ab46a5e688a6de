/*
 * Gson-mapped vehicle entry listed under a Route.
 */
package br.com.brirovio.model.entity.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VehicleNotification(
    @SerializedName("price")
    val price: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("id")
    val id: Int
){
    /**
     * The plate field sits outside the constructor, so equals, hashCode, toString and copy ignore
     * it.
     */
    var plate = ""
}
