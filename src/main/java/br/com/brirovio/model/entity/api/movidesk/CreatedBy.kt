package br.com.brirovio.model.entity.api.movidesk

import com.google.gson.annotations.SerializedName

/**
 * A Movidesk person reference; also the answer of a created ticket.
 */
data class CreatedBy(
    @SerializedName("id")
    val id: String,
)
