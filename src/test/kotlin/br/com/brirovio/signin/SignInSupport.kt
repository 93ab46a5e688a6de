/*
 * Shared helpers for the sign-in and sign-up tests. They read the current Navigation destination
 * of a NavHostFragment, find the fragment it shows, fill text fields, read and tap dialogs and
 * take started intents. assertReaches joins waitUntil with fieldErrors, latestDialog and the
 * latest toast, so a failed navigation reports the screen, dialog, toast and field errors at once.
 * Several helpers cast or use !! and throw when the expected fragment or view is missing, instead
 * of returning null.
 */
package br.com.brirovio.signin

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import br.com.brirovio.idle
import br.com.brirovio.waitUntil
import com.google.android.material.textfield.TextInputLayout
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Throws if the container holds no NavHostFragment; currentDest yields null when the controller
 * has no destination yet.
 */
fun navHost(a: FragmentActivity, id: Int) = a.supportFragmentManager.findFragmentById(id) as NavHostFragment
fun currentDest(a: FragmentActivity, id: Int) = navHost(a, id).navController.currentDestination?.id
fun shown(a: FragmentActivity, id: Int): Fragment = navHost(a, id).childFragmentManager.primaryNavigationFragment!!

/** Waits for the nav destination; on failure tells where the app is and what it showed. */
fun assertReaches(a: FragmentActivity, host: Int, dest: Int) {
    if (waitUntil { currentDest(a, host) == dest }) return
    val at = currentDest(a, host)?.let { a.resources.getResourceEntryName(it) }
    // Destination ids are turned into resource entry names so the message reads as screen names
    // rather than numbers.
    throw AssertionError("expected ${a.resources.getResourceEntryName(dest)} but at $at; dialog=${dialogText(ShadowDialog.getLatestDialog())}; toast=${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}; errors=${fieldErrors(a.window.decorView)}")
}

/** "id=error" of every field that shows a validation error. */
fun fieldErrors(v: View): List<String> = when {
    // A TextInputLayout is itself a ViewGroup, so its branch must come first: a matched layout is
    // reported once and its children are not searched.
    v is TextInputLayout && v.error != null -> listOf("${v.resources.getResourceEntryName(v.id)}=${v.error}")
    // A TextView without an id makes getResourceEntryName throw, so the name falls back to "null"
    // and the current text is appended.
    v is TextView && v.error != null -> listOf("${runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()}=${v.error}:'${v.text}'")
    v is android.view.ViewGroup -> (0 until v.childCount).flatMap { fieldErrors(v.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Only a dialog that is still showing counts, so after dismiss() this returns null even though the
 * shadow still remembers it.
 */
fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
fun dialogText(d: Dialog?) = d?.findViewById<TextView>(android.R.id.message)?.text?.toString()
/** Types into an EditText or the EditText of a TextInputLayout. */
fun type(a: Activity, id: Int, text: String) = a.findViewById<View>(id).let { (it as? TextInputLayout)?.editText ?: it as EditText }.setText(text)

/** Taps a button (DialogInterface.BUTTON_*) of a platform or AppCompat alert dialog. */
fun tapDialog(d: Dialog?, which: Int) {
    ((d as? android.app.AlertDialog)?.getButton(which) ?: (d as androidx.appcompat.app.AlertDialog).getButton(which)).performClick()
    idle()
}

/**
 * Unlike peekNextStartedActivity, this removes the intent, so a second call returns the next one
 * or null.
 */
fun nextStarted(a: Activity) = shadowOf(a).nextStartedActivity
