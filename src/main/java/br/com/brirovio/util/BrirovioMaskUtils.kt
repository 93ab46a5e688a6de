/*
 * Input-mask patterns plus two field helpers. In each pattern a bracketed group of 0s takes that
 * many digits. setupMaskField attaches a pattern to an EditText, and showDatePickerDialog writes a
 * chosen date into a field.
 */
package br.com.brirovio.util

import android.app.DatePickerDialog
import android.content.Context
import android.widget.EditText
import com.redmadrobot.inputmask.MaskedTextChangedListener
import java.util.Calendar

object BrirovioMaskUtils {

    const val CPF = "[000].[000].[000]-[00]"
    const val CNPJ = "[00].[000].[000]/[0000]-[00]"
    const val PHONE = "([00]) [00000]-[0000]"
    const val HOME_PHONE = "([00]) [0000]-[0000]"
    const val CEP = "[00000]-[000]"

    fun setupMaskField(
        editText: EditText?,
        maskType: String) {
        // A null field is silently ignored. One listener serves as both text watcher and focus
        // listener, so the mask sees typing and focus changes.
        editText?.let {
            val listener = MaskedTextChangedListener(maskType, it)
            it.addTextChangedListener(listener)
            it.onFocusChangeListener = listener
        }
    }

    fun showDatePickerDialog(context: Context, currentView: EditText, hasMaxDate: Boolean) {
        val calendar = Calendar.getInstance()
        val datePicker = DatePickerDialog(
            context,
            { _, year, month, day ->
                currentView.setText(DateUtil.getDateFormat(year, month, day))
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        if (hasMaxDate) {
            // Caps selection at the present moment, so future days cannot be chosen. The month the
            // dialog hands back is 0-based, like Calendar.MONTH.
            datePicker.datePicker.maxDate = calendar.timeInMillis
        }

        datePicker.show()
    }
}
