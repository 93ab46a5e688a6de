/*
 * Carries address fields that Gson reads from JSON by their serialized names. It also turns a full
 * state name into its two-letter code through a companion lookup that needs no instance. The
 * lookup ignores letter case.
 */
package br.com.brirovio.model.entity.api.driverregister

import com.google.gson.annotations.SerializedName
import java.util.Locale

data class AddressPostCode(
    @SerializedName("address") val address: String,
    @SerializedName("neighborhood") val neighborhood: String,
    @SerializedName("city") val city: String,
    @SerializedName("state") val state: String
) {
    companion object {
        const val VALID_CEP_LENGTH: Int = 9

        fun getStateInitials(stateName: String?): String {
            // Uppercasing first lets any letter case match, so "Paraná" becomes "PARANÁ" and
            // yields "PR". Accented and plain spellings share a code, so "PARANA" also gives "PR".
            // Case conversion follows the default locale.
            return when (stateName?.uppercase(Locale.getDefault())) {
                // A null name and any unmatched name both return an empty string rather than
                // throwing. Untrimmed input such as " Bahia" counts as unmatched.
                null -> ""
                "PARANA", "PARANÁ" -> "PR"
                "MATO GROSSO DO SUL" -> "MS"
                "MATO GROSSO" -> "MT"
                "SERGIPE" -> "SE"
                "MINAS GERAIS" -> "MG"
                "AMAZONAS" -> "AM"
                "SANTA CATARINA" -> "SC"
                "SÃO PAULO" -> "SP"
                "DISTRITO FEDERAL" -> "DF"
                "RIO DE JANEIRO" -> "RJ"
                "ALAGOAS" -> "AL"
                "PARAIBA", "PARAÍBA" -> "PB"
                "ACRE" -> "AC"
                "PARA", "PARÁ" -> "PA"
                "SAO PAULO" -> "SP"
                "TOCANTINS" -> "TO"
                "ESPÍRITO SANTO" -> "ES"
                "AMAPA", "AMAPÁ" -> "AP"
                "BAHIA" -> "BA"
                "CEARA", "CEARÁ" -> "CE"
                "GOIAS", "GOIÁS" -> "GO"
                "PIAUI", "PIAUÍ" -> "PI"
                "RONDONIA", "RONDÔNIA" -> "RO"
                "PERNAMBUCO" -> "PE"
                "MARANHAO", "MARANHÃO" -> "MA"
                "ESPIRITO SANTO" -> "ES"
                "RIO GRANDE DO NORTE" -> "RN"
                "RIO GRANDE DO SUL" -> "RS"
                "RORAIMA" -> "RR"
                else -> ""
            }
        }
    }

}
