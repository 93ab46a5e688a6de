/*
 * Identifies a ticket by id and lists the actions to post to it.
 */
package br.com.brirovio.model.entity.api.movidesk

import com.google.gson.annotations.SerializedName

data class TicketActionBody(
    @SerializedName("id")
    var id: Int,
    @SerializedName("actions")
    val actions: List<ActionBodyPost>
)
