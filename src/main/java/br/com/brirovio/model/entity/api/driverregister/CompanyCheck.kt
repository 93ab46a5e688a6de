/*
 * Wraps a single non-null cnpj string.
 */
package br.com.brirovio.model.entity.api.driverregister

data class CompanyCheck (
    val cnpj: String
)
