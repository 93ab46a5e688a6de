/*
 * Top-level forwards that let callers pass the text or field first instead of calling the
 * extension on it.
 */
package br.com.brirovio.util.validation

import android.widget.EditText

import com.google.android.material.textfield.TextInputLayout

// Plain-call forms of the extensions in ValidatorKt.kt.
fun isValid(text: String?, validator: Validator) = text.isValid(validator)
fun validate(view: EditText, validator: Validator) = view.validate(validator)
fun validate(view: TextInputLayout, validator: Validator) = view.validate(validator)
