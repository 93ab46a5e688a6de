/*
 * Gson body carrying the ticket id and action id for an upload.
 */
package br.com.brirovio.model.entity.api.movidesk

import com.google.gson.annotations.SerializedName

data class UploadBody(
    @SerializedName("ticketId")
    val ticketId: Int,
    @SerializedName("actionId")
    val actionId: Int
)
