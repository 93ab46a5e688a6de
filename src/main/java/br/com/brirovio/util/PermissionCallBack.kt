/*
 * Reports the outcome of a permission request: granted, refused, or show a dialog.
 */
package br.com.brirovio.util

interface PermissionCallBack {
    fun permissionGranted()
    fun permissionRefused()
    fun showDialog()
}
