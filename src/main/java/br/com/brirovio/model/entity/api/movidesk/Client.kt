/*
 * Client reference holding only a string id, serialized under the JSON key "id".
 */
package br.com.brirovio.model.entity.api.movidesk

import com.google.gson.annotations.SerializedName

data class Client(
    @SerializedName("id")
    val id: String,
)
