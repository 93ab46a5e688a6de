/*
 * Holds bank account details as nullable strings that default to null.
 */
package br.com.brirovio.model.entity.api.driverregister

data class FinancialInfo(
        val account_name: String? = null,
        val account_document: String? = null,
        val bank: String? = null,
        val agency: String? = null,
        val account: String?  = null,
        val account_digit: String?  = null,
        val account_type: String? = null
) {
    /**
     * account_type is a plain String, so its value is not checked against these constants.
     */
    enum class AccountType {
        Poupança,
        Corrente;
    }
}
