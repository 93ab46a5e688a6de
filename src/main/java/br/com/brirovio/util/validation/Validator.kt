/*
 * Pairs a nullable-String check with an optional string resource id for its error message, and
 * offers a fixed set of ready-made instances. Each nested object binds one helper check to one
 * message. Because the constructor is private, only these nested objects can create instances. The
 * field-validation extensions elsewhere in this document call validate and show the error id,
 * falling back to the generic message when it is null.
 */
package br.com.brirovio.util.validation

import br.com.brirovio.R

/** Field validation type for [EditText]. */

abstract class Validator private constructor(
    private val validatorFun: (String?) -> Boolean,
    val error: Int? = null
) {

    /**
     * Passes the input straight to the stored check, including null, so each check decides how
     * null or empty text is treated.
     */
    fun validate(input: String?) = validatorFun(input)

    /**
     * Every instance below supplies a message id, so the null-error fallback is never reached
     * through them.
     */
    object Name : Validator(GenericValidator::isValidName, R.string.invalid_name)
    object TransitionName : Validator(GenericValidator::isValidNameDot, R.string.transition_invalid_name)
    object Email : Validator(GenericValidator::isValidEmail, R.string.invalid_email)
    object RG : Validator(RGValidator::isValidIdNumber, R.string.invalid_generic)
    object RGEmitter : Validator(RGValidator::isValidIdEmitter, R.string.invalid_generic)
    object BRState : Validator(GenericValidator::isValidBRState, R.string.invalid_generic)
    /**
     * Like most instances here, this one reports the generic invalid message rather than a
     * field-specific one.
     */
    object CPF : Validator(CPFValidator::isValid, R.string.invalid_generic)
    object CNPJ : Validator (CNPJValidator::isValid, R.string.invalid_generic)
    object Date : Validator(DateValidator::isValidDate, R.string.invalid_generic)
    object DriverLicenseCategory : Validator(CNHValidator::isValidCategory, R.string.invalid_generic)
    object DriverLicenseNumber : Validator(CNHValidator::isValid, R.string.invalid_generic)
    object DriverLicenseSecurityCode : Validator(CNHValidator::isValidSecurityCode, R.string.invalid_generic)
    object CarLicenseNumber : Validator(GenericValidator::isValidCarLicenseNumber, R.string.invalid_generic)
    object Phone : Validator(GenericValidator::isValidPhone, R.string.invalid_phone)
    object NotEmpty : Validator(GenericValidator::isNotEmpty, R.string.invalid_generic)
    object DigitsOnly : Validator(GenericValidator::isDigitsOnly, R.string.invalid_generic)
    object Password : Validator(GenericValidator::isValidPassword, R.string.invalid_password)
    object CEP : Validator(CEPValidator::isValid, R.string.invalid_generic)
    object Year : Validator(DateValidator::isValidYear, R.string.invalid_generic)
    object CarPlate : Validator(GenericValidator::isValidCarPlate, R.string.invalid_generic)

}
