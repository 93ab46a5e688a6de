/*
 * Gson-mapped ticket with id, subject and actions, plus the last action's time as epoch
 * milliseconds.
 */
package br.com.brirovio.model.entity.api.movidesk

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat

data class MovideskTicket(
    @SerializedName("actions")
    val actions: List<Action>,
    @SerializedName("id")
    val id: Int,
    @SerializedName("subject")
    val subject: String
) {
    fun getTimeLong(): Long {
        return try {
		val data = SimpleDateFormat("dd/MM/yyyy HH:mm").parse(actions[actions.size - 1].createdDate)!!
		data.time
	} catch (e: Exception) {
		// Any failure, such as no actions or a date not matching dd/MM/yyyy HH:mm, yields 0.
		0
	}
    }
}
