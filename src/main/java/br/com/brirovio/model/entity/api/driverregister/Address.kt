/*
 * Holds a postal address whose parts are all optional strings that default to null.
 */
package br.com.brirovio.model.entity.api.driverregister

data class Address(
    val postCode: String? = null,
    val street: String? = null,
    val number: String? = null,
    val complement: String? = null,
    val neighborhood: String? = null,
    val city: String? = null,
    val state: String? = null
)
