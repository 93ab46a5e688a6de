/*
 * Formats Brazilian CEP input as "#####-###" while the user types, and reports the eight bare
 * digits once they are complete. The watcher strips the field to digits, rebuilds the masked text
 * and writes it back into the same EditText. The isUpdating flag makes the change event caused by
 * that write-back get skipped.
 */
package br.com.brirovio.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

object CepMask {

    private const val maskCEP = "#####-###"

    fun unmask(str: String): String {
        // Removes every non-digit character, so "12345-678" becomes "12345678".
        return str.replace("[^0-9]*".toRegex(), "")
    }

    fun insert(editText: EditText, listener: ITextChanged): TextWatcher {
        return object : TextWatcher {

            var isUpdating: Boolean = false
            var old = ""

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val str = unmask(s.toString())
                var mask = ""
                // This is the echo from setText below, so it only records the digits as the new
                // baseline.
                if (isUpdating) {
                    old = str
                    isUpdating = false
                    return
                }
                var i = 0
                for (m in maskCEP.toCharArray()) {
                    // Separators are added only while the digits grow, which trims a trailing
                    // hyphen on delete. Typing "123456" after "12345" gives "12345-6". Deleting
                    // back to "12345" breaks at the hyphen and leaves "12345".
                    if (m != '#' && str.length > old.length || m != '#' && str.length < old.length && str.length != i) {
                        mask += m
                        continue
                    }

                    try {
                        mask += str[i]
                    } catch (e: Exception) {
                        break
                    }
                    i++
                }
                // Set before setText so the onTextChanged that setText causes is skipped.
                isUpdating = true
                editText.setText(mask)
                editText.setSelection(mask.length)
            }

            override fun afterTextChanged(s: Editable) {
                val str = unmask(s.toString())
                // Fires only when exactly eight digits are present.
                if (str.length == 8) {
                    listener.afterTextChanged(str)
                }
            }
        }
    }
}
