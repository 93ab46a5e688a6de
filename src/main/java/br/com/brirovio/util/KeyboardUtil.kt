package br.com.brirovio.util

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

class KeyboardUtil {

    companion object {
        fun hide(context: Context) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // hideSoftInputFromWindow only hides the keyboard and never shows it.
            val activity = context as? Activity
            val token = activity?.currentFocus?.windowToken ?: activity?.window?.decorView?.windowToken
            if (token != null) {
                imm.hideSoftInputFromWindow(token, 0)
            }
        }
    }

}
