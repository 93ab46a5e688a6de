/*
 * Carries an email address with an optional verification code.
 */
package br.com.brirovio.model.entity.api.driverregister

data class EmailCheck(val email: String, val code: String? = null)
