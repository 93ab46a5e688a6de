/*
 * Request body that sends a new status for the message with the given hash.
 */
package br.com.brirovio.model.entity.api

import com.google.gson.annotations.SerializedName

data class MessagePut (
        @SerializedName("hash") val hash: String,
        @SerializedName("status") var status: String
)
