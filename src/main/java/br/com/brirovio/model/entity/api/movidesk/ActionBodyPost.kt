/*
 * Like ActionBody, but createdBy serializes as a nested CreatedBy object instead of a plain
 * string.
 */
package br.com.brirovio.model.entity.api.movidesk

import com.google.gson.annotations.SerializedName

data class ActionBodyPost(
       @SerializedName("description")
        val description: String,
        @SerializedName("createdBy")
        val createdBy: CreatedBy = CreatedBy("personId"),
        @SerializedName("type")
        val type: Int = 2
)
