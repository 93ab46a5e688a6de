/*
 * Holds license details as nullable strings that default to null, so dates such as expire_date
 * stay unparsed text.
 */
package br.com.brirovio.model.entity.api.driverregister

data class License (
        val license_number: String? = null,
        val license_category: String? = null,
        val license_security: String? = null,
        val license_state: String? = null,
        val first_license_date: String? = null,
        val expire_date: String? = null
)
