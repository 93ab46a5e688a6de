/*
 * Lets a phone-state dialog close the app or re-request permission.
 */
package br.com.brirovio.util

interface DialogPhoneStateCallBack {
    fun closeApp()
    fun requestPermissionAgain()
}
