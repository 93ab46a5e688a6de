/*
 * Holds email, document, area and an integer vehicle type.
 */
package br.com.brirovio.model.entity.api.renew

import com.google.gson.annotations.SerializedName

/**
 * Gson serializes vehicleType under the key vehicle_type; the other keys match their property
 * names.
 */
data class ProspectDriver (
    @SerializedName("email")
    var email: String,

    @SerializedName("document")
    var document: String,

    @SerializedName("vehicle_type")
    var vehicleType: Int,

    @SerializedName("area")
    var area: String

)
