package br.com.brirovio.model.entity.api.forgotpassword

/**
 * Token returned for a valid password-reset code; TokenPost sends it back with the new password.
 */
data class CodePostResponse(val token: String)
