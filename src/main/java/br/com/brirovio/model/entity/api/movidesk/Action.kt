/*
 * Gson binds each JSON key named in SerializedName to the matching field of this action record.
 */
package br.com.brirovio.model.entity.api.movidesk

import com.google.gson.annotations.SerializedName

data class Action(
        @SerializedName("attachments")
        val attachments: List<Attachment>,
        @SerializedName("createdDate")
        val createdDate: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("htmlDescription")
        val htmlDescription: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("isDeleted")
        val isDeleted: Boolean,
        @SerializedName("justification")
        val justification: Any,
        @SerializedName("origin")
        val origin: Int,
        @SerializedName("status")
        val status: String,
        @SerializedName("tags")
        val tags: List<Any>,
        @SerializedName("type")
        val type: Int
)
