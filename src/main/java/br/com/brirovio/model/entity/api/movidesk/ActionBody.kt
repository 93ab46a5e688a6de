/*
 * Request body for an action, where createdBy and type fall back to fixed defaults if the caller
 * omits them.
 */
package br.com.brirovio.model.entity.api.movidesk

import com.google.gson.annotations.SerializedName

data class ActionBody(
        @SerializedName("description")
        val description: String,
        @SerializedName("createdBy")
        val createdBy: String = "personId",
        @SerializedName("type")
        val type: Int = 2
)
