/*
 * Pairs a required verification code with a required phone number.
 */
package br.com.brirovio.model.entity.api.forgotpassword

data class CodePost(
    val code: String,
    val phone: String
)
