/*
 * Carries an email address plus a via value that defaults to "email".
 */
package br.com.brirovio.model.entity.api.forgotpassword

data class CodePostChangeEmail(
    val email: String,
    val via: String = "email"
)
