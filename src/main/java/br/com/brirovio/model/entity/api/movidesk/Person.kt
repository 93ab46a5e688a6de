/*
 * Gson-mapped person with business name, contacts and emails, plus status and type codes.
 */
package br.com.brirovio.model.entity.api.movidesk

import com.google.gson.annotations.SerializedName

data class Person(
    @SerializedName("businessName")
    val businessName: String,
    @SerializedName("contacts")
    val contacts: List<Contact>,
    @SerializedName("emails")
    val emails: List<Email>,
    @SerializedName("isActive")
    val isActive: Boolean = true,
    @SerializedName("personType")
    val personType: Int = 2,
    @SerializedName("profileType")
    val profileType: Int = 2,
)
