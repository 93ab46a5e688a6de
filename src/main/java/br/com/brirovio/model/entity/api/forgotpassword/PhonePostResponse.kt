/*
 * Holds an id and a numero, both optional and null by default.
 */
package br.com.brirovio.model.entity.api.forgotpassword

data class PhonePostResponse(
    val id: String? = null,
    val numero: String? = null
)
