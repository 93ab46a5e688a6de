/*
 * Wraps runtime permission requests through Nammu and builds the alert dialogs shown around them.
 * checkPermission reports through a PermissionCallBack. It reports granted at once if the
 * permission is already held, or else after the system prompt. Refusals are split by whether a
 * rationale should be shown. The two dialog builders return a dialog that is created but not yet
 * shown, cannot be dismissed by touching outside, and has buttons that call back into the caller;
 * the caller must call show().
 */
package br.com.brirovio.util

import android.app.Activity
import android.content.Context

import androidx.appcompat.app.AlertDialog

import br.com.brirovio.R

import pl.tajchert.nammu.Nammu
import pl.tajchert.nammu.PermissionCallback

/**
 * Classe responsável por ter métodos uteis para chamar quaquer tipo de permissão
 */

class PermissionUtil {

    companion object {
        fun checkPermission(activity: Activity, permission: String, callBack: PermissionCallBack) {

            if (!Nammu.checkPermission(permission)) {
                Nammu.askForPermission(activity, permission, object : PermissionCallback {
                    override fun permissionGranted() {
                        callBack.permissionGranted()
                    }

                    override fun permissionRefused() {
                        // After a refusal this is true when the user denied without choosing not
                        // to be asked again, so permissionRefused is used. False usually means the
                        // permission is permanently denied, so showDialog lets the caller offer
                        // the settings screen.
                        if (Nammu.shouldShowRequestPermissionRationale(activity, permission)) {
                            callBack.permissionRefused()
                        } else {
                            callBack.showDialog()
                        }
                    }
                })
            } else {
                callBack.permissionGranted()
            }

        }

        fun openDialog(context: Context, titleIcon: Int, text: String,title: String, dialogCallBack: DialogCallBack): AlertDialog {
            val alertDialog = AlertDialog.Builder(context).create()
            alertDialog.setMessage(text)
            alertDialog.setIcon(titleIcon)
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.setTitle(title)
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.go_to_settings)) { _, _ ->
                dialogCallBack.navigateToSettings()
            }
            // The negative button has an empty handler, so it only dismisses the dialog.
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.close)) { _, _ ->
            }
            return alertDialog
        }

        fun openPhoneStateDialog(context: Context, titleIcon: Int, text: String,title: String, dialogCallBack: DialogPhoneStateCallBack): AlertDialog {
            val alertDialog = AlertDialog.Builder(context).create()
            alertDialog.setMessage(text)
            alertDialog.setIcon(titleIcon)
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.setTitle(title)
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK") { _, _ ->
                dialogCallBack.requestPermissionAgain()
            }
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.close)) { _, _ ->
                dialogCallBack.closeApp()
            }
            return alertDialog
        }
    }


}
