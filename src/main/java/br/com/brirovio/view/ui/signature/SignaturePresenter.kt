/*
 * Saves a signature bitmap as a PNG in the app's external pictures directory and hands the file
 * Uri to the view.
 */
package br.com.brirovio.view.ui.signature

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date

class SignaturePresenter constructor(val context: Context, val view : SignatureView) {

    fun save(bitmap : Bitmap) {
        try {
            val imageStorageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            // createTempFile inserts a unique part between the timestamped prefix and .png, so
            // saves within one second still get distinct names.
            val signatureFile = File.createTempFile(
                "PNG_" + SimpleDateFormat("yyyyMMdd_HHmmss").format(Date()) + "_",
                ".png",
                imageStorageDir
            )
            val fileOutputStream = FileOutputStream(signatureFile)

            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            fileOutputStream.close()
            // Reached only when every step above succeeds; any exception is swallowed, so the view
            // is not called and the screen stays open.
            view.goToBackView(Uri.fromFile(signatureFile))
        } catch (ignored: Exception) { }
    }


}
