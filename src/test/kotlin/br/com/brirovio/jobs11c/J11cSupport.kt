package br.com.brirovio.jobs11c

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.location.LocationManager
import android.net.Uri
import android.view.View
import br.com.brirovio.App
import br.com.brirovio.Backend
import br.com.brirovio.R
import br.com.brirovio.idle
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.util.sharedpref.SharedPreferencesCached
import br.com.brirovio.view.ui.activity.signin.SignInActivity
import br.com.brirovio.view.ui.fragment.signin.SignInResult
import br.com.brirovio.view.ui.fragment.signin.SignInViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Helpers shared by the jobs11c tests (seed driver João da Silva). */
object J11c {
    const val PHONE = "11987654321"
    const val PASSWORD = "senha123"

    val app: App get() = RuntimeEnvironment.getApplication() as App

    /** A stand-in with the seed's state, and BrirovioSharedPref's in-memory copy of the last test's prefs forgotten. */
    fun fresh() {
        Backend.fresh()
        val c = SharedPreferencesCached::class.java
        (c.getDeclaredField("cacheMap").apply { isAccessible = true }.get(BrirovioSharedPref) as MutableMap<*, *>).clear()
        c.getDeclaredField("pref\$delegate").apply { isAccessible = true }
            .set(BrirovioSharedPref, lazy { App.context.getSharedPreferences("brirovio", Context.MODE_PRIVATE) })
    }

    /** The app's own login routine (what the login screen runs), leaving the session stored. */
    fun signIn(): SignInResult = runBlocking { SignInViewModel().login(PHONE, PASSWORD) }

    fun waitUntil(what: String, cond: () -> Boolean) {
        repeat(100) { if (cond()) return; Thread.sleep(50); idle() }
        throw AssertionError("timed out waiting for $what")
    }

    /** Opens the launcher as Android does (permissions granted, GPS on) and returns the screen it starts. */
    fun launcherOpens(): Intent {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        var next: Intent? = null
        waitUntil("the launcher to start a screen") { next = shadowOf(signIn).nextStartedActivity; next != null }
        return next!!
    }

    fun jpeg(name: String): File = File(app.cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** In the capture step's bottom sheet, taps "upload" and answers the OpenDocument picker with [file]. */
    fun pickFromDevice(activity: Activity, file: File) {
        waitUntil("the capture bottom sheet") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.bottomSheetUpload) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bottomSheetUpload).performClick()
        idle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertNotNull("OpenDocument picker started", picker)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
    }

    fun click(activity: Activity, id: Int) {
        var v: View? = null
        waitUntil("view ${activity.resources.getResourceEntryName(id)}") { v = activity.findViewById(id); v?.isShown == true }
        v!!.performClick()
        idle()
    }
}

/** Types [text] into the field and presses the keyboard's "done", as the driver (or an external scanner) does. */
fun type(activity: Activity, id: Int, text: String) {
    val field = activity.findViewById<android.widget.EditText>(id)
    field.setText(text)
    field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
    idle()
}
