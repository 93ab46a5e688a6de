/*
 * Contact value whose type and default flag are preset to celular and true unless the caller
 * supplies them.
 */
package br.com.brirovio.model.entity.api.movidesk

import com.google.gson.annotations.SerializedName

data class Contact(
        @SerializedName("contact")
        val contact: String,
        @SerializedName("contactType")
        val contactType: String = "celular",
        @SerializedName("isDefault")
        val isDefault: Boolean = true
)
