@file:JvmName("ValidatorKt")

package br.com.brirovio.util.validation

import android.widget.EditText

import br.com.brirovio.R
import br.com.brirovio.util.getString

import com.google.android.material.textfield.TextInputLayout

/**
 * Check if the given [String] is valid from [Validator].
 *
 * @param validator [Validator] to validate the field.
 *
 * @return if the given [String] is valid.
 */
fun String?.isValid(validator: Validator) = validator.validate(this)

/**
 * Check if the given [EditText] is valid from [Validator].
 *
 * @param validator [Validator] to validate the field.
 *
 * @return if the given [EditText] is valid.
 */
fun EditText.isValid(validator: Validator) = validator.validate(getString())

/**
 * Check if the given [TextInputLayout] is valid from [Validator].
 *
 * @param validator [Validator] to validate the field.
 *
 * @return if the given [TextInputLayout] is valid.
 */
fun TextInputLayout.isValid(validator: Validator) = validator.validate(getString())

/**
 * Check if the given [EditText] is valid from [Validator] and set the field error (if need).
 *
 * @param validator [Validator] to validate the field.
 *
 * @return if the given [EditText] is valid.
 */
fun EditText.validate(validator: Validator): Boolean {
    val validate = validator.validate(getString())

    // Setting null on success clears an error left by an earlier failed check, so the field does
    // not keep showing a stale message.
    error = when {
        // Falls back to the generic message on the next branch when no resource is set, so a
        // failed check always shows some error text.
        !validate && validator.error != null -> getString(validator.error)
        !validate -> getString(R.string.invalid_generic)
        else -> null
    }

    return validate
}

/**
 * Check if the given [TextInputLayout] is valid from [Validator] and set the field error (if need).
 *
 * @param validator [Validator] to validate the field.
 *
 * @return if the given [TextInputLayout] is valid.
 */
fun TextInputLayout.validate(validator: Validator): Boolean {
    val validate = validator.validate(getString())

    // Same rule as the EditText version, except the error is set on the layout rather than on the
    // inner field.
    error = when {
        !validate && validator.error != null -> getString(validator.error)
        !validate -> getString(R.string.invalid_generic)
        else -> null
    }

    // The caller gets the result even though the error is already shown, so it can decide whether
    // to continue.
    return validate
}
