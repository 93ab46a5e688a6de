/*
 * Attachment record bound by Gson, where fileName and path are var and can be reassigned after
 * creation.
 */
package br.com.brirovio.model.entity.api.movidesk

import com.google.gson.annotations.SerializedName

data class Attachment(
        @SerializedName("fileName")
        var fileName: String,
        @SerializedName("path")
        var path: String,
        @SerializedName("createdDate")
        val createdDate: String
)
