/*
 * Pairs a required phone with an optional code that defaults to null.
 */
package br.com.brirovio.model.entity.api.driverregister

data class PhoneCheck(
    val phone: String,
    val code : String? = null
)
