/*
 * Holds a driver's personal details as optional strings. Every field defaults to null, so an
 * instance can carry any subset of them, with gender kept as free text.
 */
package br.com.brirovio.model.entity.api.driverregister

data class PartialPersonalInfo(
    val name: String? = null,
    val mother_name: String? = null,
    val father_name: String? = null,
    val cpf: String? = null,
    val email: String? = null,
    val home_phone : String? = null,
    val phone_number : String? = null,
    val gender: String? = null,
    val birth_date: String? = null,
    val document: String? = null,
    val document_state: String? = null,
    val emission_date: String? = null
){
    enum class Gender{
        MALE,
        FEMALE
    }
}
