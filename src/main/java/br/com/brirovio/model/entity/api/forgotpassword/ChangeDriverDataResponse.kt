package br.com.brirovio.model.entity.api.forgotpassword

/**
 * The validation code sent for a phone or e-mail change, sent back to confirm it.
 */
data class ChangeDriverDataResponse(val code: String)
