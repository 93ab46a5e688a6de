/*
 * Small dialog helpers, each building a dialog on the given Context and showing it at once,
 * returning nothing. The OK and Yes/No variants use an AppCompat AlertDialog. showAlertDialog
 * instead puts the popup_route_alert layout into a plain Dialog and fills in its text and image.
 */
package br.com.brirovio.util

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import br.com.brirovio.R

fun showOkDialog(context: Context, title: String, msg: String) {
    val builder: androidx.appcompat.app.AlertDialog.Builder = androidx.appcompat.app.AlertDialog.Builder(context)
    builder.setTitle(title)
    builder.setMessage(msg)
    // lateinit lets the button lambda refer to the dialog before create() returns it. The lambda
    // only runs on a click, which always comes after the assignment.
    lateinit var dialog: AlertDialog

    builder.setPositiveButton("OK") { _, _ -> dialog.dismiss() }
    dialog = builder.create()
    dialog.show()
}

fun showOkDialogWithCallback(context: Context, title: String, msg: String, callback: () -> Unit) {
    val builder: androidx.appcompat.app.AlertDialog.Builder = androidx.appcompat.app.AlertDialog.Builder(context)
    builder.setTitle(title)
    builder.setMessage(msg)
    lateinit var dialog: AlertDialog

    builder.setPositiveButton("OK") { _, _ ->
        dialog.dismiss()
        callback()
    }
    dialog = builder.create()
    dialog.show()
}

fun showAlertDialog(context: Context, title: String, imgRes: Int) {
    val dialog = Dialog(context)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.popup_route_alert)
    // These casts throw if popup_route_alert lacks any of the ids, because findViewById then
    // returns null.
    val text = dialog.findViewById(R.id.text_alert_message) as TextView
    text.text = title

    val img = dialog.findViewById(R.id.img_alert) as ImageView
    img.setImageResource(imgRes)

    val dialogButton = dialog.findViewById(R.id.dialog_close_button) as View
    dialogButton.setOnClickListener { dialog.dismiss() }

    dialog.show()
}

fun showYesNoDialog(context: Context, title: String, msg: String, listener: DialogInterface.OnClickListener) {
    val builder: androidx.appcompat.app.AlertDialog.Builder = androidx.appcompat.app.AlertDialog.Builder(context)
    builder.setTitle(title)
    builder.setMessage(msg)
    // Only Yes reaches the caller's listener; No just dismisses without notifying it.
    builder.setPositiveButton(context.getString(R.string.yes), listener)
    lateinit var dialog: AlertDialog

    builder.setNegativeButton(context.getString(R.string.no)) { _, _ -> dialog.dismiss() }
    dialog = builder.create()
    dialog.show()
}
