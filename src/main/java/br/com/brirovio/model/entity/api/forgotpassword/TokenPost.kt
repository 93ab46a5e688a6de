/*
 * Pairs a password with a token; neither field may be null.
 */
package br.com.brirovio.model.entity.api.forgotpassword

data class TokenPost(
    val password: String,
    val token: String
)
