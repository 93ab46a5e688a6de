/*
 * Gson-mapped email address with its type and a flag marking the default one.
 */
package br.com.brirovio.model.entity.api.movidesk

import com.google.gson.annotations.SerializedName

data class Email(
    @SerializedName("email")
    val email: String,
    @SerializedName("emailType")
    val emailType: String,
    @SerializedName("isDefault")
    val isDefault: Boolean
)
