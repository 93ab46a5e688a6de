/*
 * Gson request body pairing a person with a ticket's subject, actions and defaults.
 */
package br.com.brirovio.model.entity.api.movidesk

import com.google.gson.annotations.SerializedName

data class MoviDeskTicketBody(
    @SerializedName("person")
    val person: Person,
    @SerializedName("ticket")
    val ticket: TicketBody
)
