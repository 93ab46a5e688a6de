package br.com.brirovio.model.entity.api.driverregister

/**
 * Token returned when a phone or e-mail code is confirmed during sign-up.
 */
data class TokenResponse(val token: String?)
