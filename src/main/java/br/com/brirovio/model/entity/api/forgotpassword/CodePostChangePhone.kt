/*
 * Carries a phone number plus a via value that defaults to "sms".
 */
package br.com.brirovio.model.entity.api.forgotpassword

data class CodePostChangePhone(
    val phone: String,
    val via: String = "sms"
)
