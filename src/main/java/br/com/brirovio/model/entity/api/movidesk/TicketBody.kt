/*
 * Ticket request fields; only subject and actions must be given, the others have defaults.
 */
package br.com.brirovio.model.entity.api.movidesk

import com.google.gson.annotations.SerializedName

data class TicketBody(
    @SerializedName("subject")
    var subject: String,
    @SerializedName("actions")
    val actions: List<ActionBody>,
    @SerializedName("clients")
    var clients: List<Client> = arrayListOf(Client("personId")),
    @SerializedName("createdBy")
    var createdBy: CreatedBy = CreatedBy("personId"),
    @SerializedName("origin")
    var origin: Int = 9,
    @SerializedName("tags")
    var tags: List<String> = arrayListOf("app"),
    @SerializedName("type")
    var type: Int = 2,
    @SerializedName("urgency")
    var urgency: String = "Média",
)
