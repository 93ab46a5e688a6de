package br.com.brirovio.jobs11c

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManagerInitializer
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import br.com.brirovio.App
import br.com.brirovio.Backend
import br.com.brirovio.R
import br.com.brirovio.idle
import br.com.brirovio.model.service.PubSubWorker
import br.com.brirovio.screenText
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.util.sharedpref.SharedPreferencesCached
import br.com.brirovio.view.ui.activity.signin.SignInActivity
import br.com.brirovio.view.ui.fragment.signin.SignInResult
import br.com.brirovio.view.ui.fragment.signin.SignInViewModel
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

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

    /**
     * idle(), going on past CameraX's failure to bind a preview: Robolectric has no camera, so the
     * provider's listener throws "No available camera" (a device binds the preview); the rest of the queue still runs.
     */
    fun settle() {
        repeat(5) {
            try { idle(); return } catch (e: IllegalArgumentException) { if (e.message?.startsWith("No available camera") != true) throw e }
        }
    }

    private fun noCamera(step: () -> Unit) {
        try { step() } catch (e: IllegalArgumentException) { if (e.message?.startsWith("No available camera") != true) throw e }
    }

    /** Robolectric's setup() step by step, each step going on past CameraX's "no camera" failure (see [settle]). */
    fun <T : Activity> open(cls: Class<T>, intent: Intent): T {
        val c = Robolectric.buildActivity(cls, intent)
        noCamera { c.create() }; noCamera { c.start() }; noCamera { c.postCreate(null) }; noCamera { c.resume() }; noCamera { c.visible() }
        settle()
        return c.get()
    }

    /**
     * What Android does at process start through the manifest's androidx.startup provider: runs WorkManagerInitializer
     * (Robolectric creates no manifest providers). WorkManager's singleton is first let go of the last test's Application.
     */
    fun startWorkManager() {
        for (f in listOf("sDelegatedInstance", "sDefaultInstance"))
            WorkManagerImpl::class.java.getDeclaredField(f).apply { isAccessible = true }.set(null, null)
        WorkManagerInitializer().create(app)
    }

    /**
     * The unique work [name] must be queued with its network constraint; Robolectric never reports the network to
     * WorkManager's constraint tracker, so its PubSubWorker is then run here as WorkManager runs a Worker (doWork on a
     * worker thread, here the test's).
     */
    fun runQueuedPubSubWork(name: String): ListenableWorker.Result {
        val wm = WorkManagerImpl.getInstance(app)
        val info = wm.getWorkInfosForUniqueWork(name).get().single { it.state == WorkInfo.State.ENQUEUED }
        assertEquals(NetworkType.CONNECTED, info.constraints.requiredNetworkType)
        val params = WorkerParameters(info.id, Data.EMPTY, info.tags, WorkerParameters.RuntimeExtras(), info.runAttemptCount, 0,
            wm.configuration.executor, Dispatchers.Default, wm.workTaskExecutor, wm.configuration.workerFactory,
            { _, _, _ -> error("unused") }, { _, _, _ -> error("unused") })
        return PubSubWorker(app, params).doWork()
    }

    fun waitUntil(what: String, cond: () -> Boolean) {
        repeat(100) { if (cond()) return; Thread.sleep(50); settle() }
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
        var upload: View? = null
        waitUntil("the capture bottom sheet") {
            upload = ShadowDialog.getShownDialogs().firstNotNullOfOrNull { it.findViewById<View>(R.id.bottomSheetUpload) }
            upload != null
        }
        upload!!.performClick()
        idle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertNotNull("OpenDocument picker started", picker)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
    }

    /** Taps the view once it is on screen (0.7 s later than the last tap, as OnSingleClickListener wants). */
    fun click(activity: Activity, id: Int) {
        var v: View? = null
        try {
            waitUntil("view ${activity.resources.getResourceEntryName(id)}") { v = activity.findViewById(id); v?.isShown == true }
        } catch (e: AssertionError) {
            throw AssertionError(e.message + " on screen:\n" + screenText(activity))
        }
        noCamera { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700)) }
        v!!.performClick()
        settle()
    }
}

/** Types [text] into the field and presses the keyboard's "done", as the driver (or an external scanner) does. */
fun type(activity: Activity, id: Int, text: String) {
    val field = activity.findViewById<android.widget.EditText>(id)
    field.setText(text)
    field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
    J11c.settle()
}
