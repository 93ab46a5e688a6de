package br.com.brirovio.util

import android.app.Activity
import android.content.Context

class KeyboardUtil {

    companion object {
        fun hide(context: Context) {
            // hideKeyboard only hides the keyboard and never shows it.
            (context as? Activity)?.run { (currentFocus ?: window.decorView).hideKeyboard() }
        }
    }

}
