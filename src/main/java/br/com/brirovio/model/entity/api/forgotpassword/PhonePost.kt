/*
 * Wraps one required phone number, the class's only field.
 */
package br.com.brirovio.model.entity.api.forgotpassword

data class PhonePost(
    val phone: String
)
