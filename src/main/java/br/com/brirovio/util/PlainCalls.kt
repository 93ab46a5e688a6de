/*
 * Top-level functions that each forward to the matching extension, so the receiver becomes the
 * first parameter. The exception is string, which formats directly through the application
 * context. Callers can then use these without an extension receiver in scope.
 */
package br.com.brirovio.util

import android.content.Context
import android.graphics.PointF
import android.view.View
import android.widget.EditText

import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import br.com.brirovio.App

import java.util.Date

// Plain-call forms of extensions in ExtensionFunctions.kt, DateUtilKt.kt and ImageUtilsKt.kt, for
// callers that pass the receiver as the first argument or have none.
fun getString(@StringRes id: Int) = id.getString()
/**
 * Unlike getString, this fills the resource's format placeholders with args in order. For example,
 * a "%1$s of %2$s" resource with 3 and 5 gives "3 of 5".
 */
fun string(@StringRes id: Int, vararg args: Any?): String = App.context.getString(id, *args)
fun getColor(@ColorRes id: Int) = id.getColor()
fun getStringArray(@ArrayRes id: Int) = id.getStringArray()
fun getDrawable(@DrawableRes id: Int) = id.getDrawable()
fun hideKeyboard(view: View) = view.hideKeyboard()
fun showKeyboard(view: EditText) = view.showKeyboard()
/**
 * Accepts a null context and passes it on unchanged to the extension.
 */
fun shortToast(context: Context?, text: String) = context.shortToast(text)
fun digits(text: String) = text.digits()
fun getCurrency(value: Number) = value.getCurrency()
/**
 * cb defaults to null, so callers may leave it out.
 */
fun neutralDialog(context: Context, title: String, text: String, cb: (() -> Unit)? = null) = context.neutralDialog(title, text, cb)
fun format(date: Date, presentFormat: String) = date.format(presentFormat)
fun mediaStoreToBase64(path: String) = path.mediaStoreToBase64()
/**
 * Argument order is kept: a is the receiver and b the argument.
 */
fun distance(a: PointF, b: PointF) = a.distance(b)
