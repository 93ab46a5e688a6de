package br.com.brirovio.camera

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
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import br.com.brirovio.R
import br.com.brirovio.app
import br.com.brirovio.idle
import br.com.brirovio.idlePastCamera
import br.com.brirovio.model.service.PubSubWorker
import br.com.brirovio.noCamera
import br.com.brirovio.screenText
import br.com.brirovio.view.ui.activity.signin.SignInActivity
import br.com.brirovio.waitUntil
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Helpers shared by the camera screen tests (seed driver João da Silva). */
object CameraScreenSteps {
    /** The seed driver signed in, no permissions granted and GPS left as it is. */
    fun signIn() = br.com.brirovio.signIn(permissions = emptyList(), gps = null)

    /** Robolectric's setup() step by step, each step going on past CameraX's "no camera" failure (see [noCamera]). */
    fun <T : Activity> open(cls: Class<T>, intent: Intent): T {
        val c = Robolectric.buildActivity(cls, intent)
        // Each lifecycle step is wrapped on its own, so a camera failure in one step does not stop
        // the later steps from running.
        noCamera { c.create() }; noCamera { c.start() }; noCamera { c.postCreate(null) }; noCamera { c.resume() }; noCamera { c.visible() }
        idlePastCamera()
        return c.get()
    }

    /**
     * The unique work [name] must be queued with its network constraint; Robolectric never reports the network to
     * WorkManager's constraint tracker, so its PubSubWorker is then run here as WorkManager runs a Worker (doWork on a
     * worker thread, here the test's).
     */
    fun runQueuedPubSubWork(name: String): ListenableWorker.Result {
        val wm = WorkManagerImpl.getInstance(app)
        // single() throws unless exactly one ENQUEUED work exists under the unique name.
        val info = wm.getWorkInfosForUniqueWork(name).get().single { it.state == WorkInfo.State.ENQUEUED }
        assertEquals(NetworkType.CONNECTED, info.constraints.requiredNetworkType)
        // The progress and foreground updaters throw if called, so the worker must neither report
        // progress nor go foreground. The attempt count is taken from the queued work.
        val params = WorkerParameters(info.id, Data.EMPTY, info.tags, WorkerParameters.RuntimeExtras(), info.runAttemptCount, 0,
            wm.configuration.executor, Dispatchers.Default, wm.workTaskExecutor, wm.configuration.workerFactory,
            { _, _, _ -> error("unused") }, { _, _, _ -> error("unused") })
        // doWork runs synchronously on the test thread, and its Result is returned as the worker
        // gave it.
        return PubSubWorker(app, params).doWork()
    }

    /** Opens the launcher as Android does (permissions granted, GPS on) and returns the screen it starts. */
    fun launcherOpens(): Intent {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        var next: Intent? = null
        // Each call to nextStartedActivity takes the intent off the queue, so the first non-null
        // one is kept in next.
        waitUntil("the launcher to start a screen", step = ::idlePastCamera) { next = shadowOf(signIn).nextStartedActivity; next != null }
        return next!!
    }

    fun jpeg(name: String): File = File(app.cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** In the capture step's bottom sheet, taps "upload" and answers the OpenDocument picker with [file]. */
    fun pickFromDevice(activity: Activity, file: File) {
        var upload: View? = null
        waitUntil("the capture bottom sheet", step = ::idlePastCamera) {
            // The bottom sheet is a dialog, so every shown dialog is searched for the upload
            // button.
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
            waitUntil("view ${activity.resources.getResourceEntryName(id)}", step = ::idlePastCamera) { v = activity.findViewById(id); v?.isShown == true }
        } catch (e: AssertionError) {
            // The failure is rethrown with the screen's text, so a missing view shows what was on
            // screen instead.
            throw AssertionError(e.message + " on screen:\n" + screenText(activity))
        }
        // Camera failures can surface while the looper runs, so the 700 ms wait also goes past
        // them.
        noCamera { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700)) }
        v!!.performClick()
        idlePastCamera()
    }
}

/** Types [text] into the field and presses the keyboard's "done", as the driver (or an external scanner) does. */
fun type(activity: Activity, id: Int, text: String) {
    val field = activity.findViewById<android.widget.EditText>(id)
    field.setText(text)
    // setText alone submits nothing. The screen acts on the "done" editor action.
    field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
    idlePastCamera()
}
