/*
 * Shared Kotlin extensions for resource lookup, string cleanup, currency text, keyboard and toast
 * handling, dialogs, JSON parsing and point distances. The resource and system-service helpers go
 * through the application-wide App.context instead of a caller's context. Because of this, themed
 * attributes resolve against the application, not an activity. The text-field helpers on
 * TextInputLayout forward to its inner EditText and quietly do nothing, or return null, when there
 * is none.
 */
package br.com.brirovio.util

import android.app.AlertDialog
import android.content.Context
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.location.Location
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.brirovio.App
import br.com.brirovio.R

import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson

import java.text.NumberFormat
import java.util.Locale

import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Returns the dimension already converted to pixels for the current display density.
 */
fun @receiver:DimenRes Int.getDimen() = App.context.resources.getDimension(this)

fun @receiver:ColorRes Int.getColor() = App.context.resources.getColor(this)

fun @receiver:StringRes Int.getString(): String = App.context.getString(this)

fun @receiver:ArrayRes Int.getStringArray(): Array<out String> = App.context.resources.getStringArray(this)

fun @receiver:DrawableRes Int.getDrawable(): Drawable? = ResourcesCompat.getDrawable(App.context.resources, this, null)

/**
 * Fills format placeholders in order, for example a "%1$s km" resource with "5" gives "5 km".
 */
fun @receiver:StringRes Int.string(vararg args: Any): String = App.context.getString(this, *args)

/**
 * Lowercases each space-separated word, then uppercases its first letter, so "jOÃO da SILVA"
 * becomes "João Da Silva". Repeated spaces give empty words that are kept as they are.
 */
fun String.capitalizeWords(): String =
    split(" ").joinToString(" ") { word ->
        word.lowercase(Locale.getDefault()).capitalize(Locale.getDefault())
    }

/**
 * Only the end index is clamped. For example "abc".safeSubstring(1, 10) gives "bc", but the start
 * must still lie within the string.
 */
fun String.safeSubstring(startIndex: Int, endIndex: Int) =
    substring(startIndex, minOf(endIndex, length))

/**
 * Keeps digits only, so "123.456-78" becomes "12345678".
 */
fun String.digits(): String =
    filterTo(StringBuilder(), Char::isDigit).toString()

fun String.letters(): String =
    filterTo(StringBuilder(), Char::isLetter).toString()

fun String.lettersOrWhitespace(): String =
    filterTo(StringBuilder()) { it.isLetter() || it.isWhitespace() }.toString()

/**
 * Uses the device's default locale for the symbol and separators, and rounds to at most two
 * decimal places.
 */
fun Number.getCurrency(): String {
    val currency = NumberFormat.getCurrencyInstance().apply {
        maximumFractionDigits = 2
    }
    return currency.format(this)
}

/**
 * The orientation defaults to that of a LinearLayoutManager. If there is no such manager, it falls
 * back to vertical. If the drawable cannot be loaded, no divider is added.
 */
fun RecyclerView.addDivider(
    @DrawableRes drawableId: Int = R.drawable.line_divider,
    orientation: Int? = (layoutManager as? LinearLayoutManager)?.orientation
) {
    ContextCompat.getDrawable(context, drawableId)?.let { drawable ->
        DividerItemDecoration(context, orientation ?: RecyclerView.VERTICAL).apply {
            setDrawable(drawable)
            addItemDecoration(this)
        }
    }
}

fun View.hideKeyboard() = (App.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.run {
    hideSoftInputFromWindow(windowToken, 0)
}

/**
 * The receiver and the argument are both required. If either is null the check fails, and
 * otherwise the straight-line distance in metres must not exceed the limit. For example, a limit
 * of "100" with points 80 m apart gives true.
 */
fun Location?.checkGeoFence(location: Location?, minDistance: String?): Boolean {
    // Falls back to 750 m when no valid distance is given
    val MAX_ACCEPTABLE_DISTANCE = if (minDistance.isNullOrEmpty()) GEO_FENCE_METERS else minDistance.toDoubleOrNull() ?: GEO_FENCE_METERS
    if (this == null || location == null) return false
    val userDistance = distanceTo(location)
    return userDistance <= MAX_ACCEPTABLE_DISTANCE
}

fun EditText.showKeyboard() {
    // Posting defers the work to the view's message queue, so focus and the keyboard request
    // happen after pending layout.
    post {
        requestFocus()
        (App.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.toggleSoftInputFromWindow(windowToken, 0, 0)
    }
}

fun EditText.getString() = text.toString()

fun EditText.setString(value: String) = setText(value)

/**
 * Gives "" when the layout has no inner EditText.
 */
fun TextInputLayout.getString() = editText?.getString() ?: ""

fun EditText.setMask(mask: String) {
    BrirovioMaskUtils.setupMaskField(this, mask)
}

/**
 * Returns the watcher so the caller can remove it later. Returns null when there is no EditText to
 * attach to.
 */
fun TextInputLayout.doAfterTextChanged(action: (Editable) -> Unit): TextWatcher? =
    editText?.let { view ->
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable) = action(s)

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        }
        view.addTextChangedListener(watcher)
        watcher
    }

fun TextInputLayout.setMask(mask: String) = editText?.setMask(mask)

fun TextInputLayout.setText(@StringRes textId: Int) = editText?.setText(textId)

fun TextInputLayout.setText(text: CharSequence) = editText?.setText(text)

/**
 * A null context falls back to the application context. The shown Toast is returned.
 */
fun Context?.toast(text: String, duration: Int) = Toast.makeText(this ?: App.context, text, duration).apply {
    show()
}

fun Context?.longToast(text: String) = toast(text, Toast.LENGTH_LONG)

fun Context?.shortToast(text: String) = toast(text, Toast.LENGTH_SHORT)

/**
 * The single OK button runs the optional callback. Dismissing the dialog any other way does not
 * run it.
 */
fun Context.neutralDialog(
    text: String,
    cb: (() -> (Unit))? = null
) =
    AlertDialog.Builder(this)
        .setMessage(text)
        .setPositiveButton(R.string.ok.getString()) { _, _ ->
            cb?.invoke()
        }
        .show()

fun Context.neutralDialog(
    title: String,
    text: String,
    cb: (() -> (Unit))? = null
) =
    AlertDialog.Builder(this)
        .setMessage(text)
        .setTitle(title)
        .setPositiveButton(R.string.ok.getString()) { _, _ ->
            cb?.invoke()
        }
        .show()

/**
 * Same shape as neutralDialog, but the button reads as a retry.
 */
fun Context.tryAgainDialog(
    msg: String,
    cb: (() -> (Unit))? = null
) = AlertDialog.Builder(this)
    .setMessage(msg)
    .setPositiveButton(R.string.retry.getString()) { _, _ ->
        cb?.invoke()
    }
    .show()

/**
 * Decodes the bytes with the platform default charset. Any decoding or parsing exception ends in
 * null, not a throw.
 */
inline fun <reified T> ByteArray.fromJson(): T? =
    try {
        String(this).fromJson<T>()
    } catch (e: Exception) {
        null
    }

/**
 * Uses T's runtime class, and any Gson exception becomes null.
 */
inline fun <reified T> String?.fromJson(): T? =
    try {
        Gson().fromJson(this, T::class.java)
    } catch (e: Exception) {
        null
    }

/**
 * Euclidean distance: for points (0,0) and (3,4), dx=-3 and dy=-4, giving sqrt(9+16)=5.
 */
fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {

    val dx = x1 - x2
    val dy = y1 - y2

    return sqrt((dx.pow(2)) + (dy).pow(2))
}

fun PointF.distance(other: PointF) =
    distance(this.x, this.y, other.x, other.y)
