/*
 * Gson-mapped pair of a numeric bank code and its name.
 */
package br.com.brirovio.model.entity.api.driverregister

import com.google.gson.annotations.SerializedName

data class BankingInstitution(
    @SerializedName("code") val code: Int,
    @SerializedName("name") val name: String
) {
    /**
     * A code of 1 with the name Foo prints "1: Foo". An Int code never shows leading zeros.
     */
    override fun toString(): String {
        return "$code: $name"
    }
}
