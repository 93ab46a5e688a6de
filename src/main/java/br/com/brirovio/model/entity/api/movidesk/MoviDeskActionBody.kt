/*
 * Gson request body pairing a person with actions for an existing ticket.
 */
package br.com.brirovio.model.entity.api.movidesk

import com.google.gson.annotations.SerializedName

data class MoviDeskActionBody(
    @SerializedName("person")
    val person: Person,
    @SerializedName("ticket")
    val ticket: TicketActionBody
)
