package br.com.brirovio.util

import android.content.Context
import android.view.inputmethod.InputMethodManager

class KeyboardUtil {

    companion object {
        fun hide(context: Context) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // toggleSoftInput toggles the keyboard rather than only hiding it. HIDE_IMPLICIT_ONLY
            // limits hiding to a keyboard that was shown implicitly.
            imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0)
        }
    }

}
