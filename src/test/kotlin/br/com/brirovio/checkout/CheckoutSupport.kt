package br.com.brirovio.checkout

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.brirovio.Backend
import br.com.brirovio.R
import br.com.brirovio.idlePastCamera
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.activity.renew.RouteInProgressActivity
import br.com.brirovio.view.ui.camera.CameraActivity
import br.com.brirovio.waitUntil
import com.google.gson.JsonObject
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Seed route 4301 in the stand-in's state. */
fun route4301(): JsonObject = Backend.server.state().getAsJsonArray("routes").map { it.asJsonObject }.first { it["id"].asLong == 4301L }

/**
 * Stops are indexed in the server's order; an index out of range throws.
 */
fun stop(i: Int): JsonObject = route4301().getAsJsonArray("destinations")[i].asJsonObject

/** Marks stop i as already done on the server, as if the driver had finished it earlier. */
fun finishStop(i: Int) {
    stop(i).addProperty("state", "Finished")
    // Every job of the stop is marked Delivered as well, not only the stop itself.
    stop(i).getAsJsonArray("jobs").forEach { it.asJsonObject.addProperty("state", "Delivered") }
}

/**
 * A 700 ms step by default, enough for the screens' short delays in these tests.
 */
fun advance(ms: Long = 700) = idlePastCamera(ms)

/** The route screen as sign-in opens it; the driver taps "arrived" and the checkout screen's intent is returned. */
fun arrive(): Pair<Activity, Intent> {
    val rip = Robolectric.buildActivity(RouteInProgressActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), RouteInProgressActivity::class.java).putExtra("routeId", 4301L)).setup().get()
    // Both must hold: the route is stored and the arrived button is enabled; tapping earlier
    // starts nothing.
    waitUntil("route loaded", step = ::idlePastCamera) { BrirovioSharedPref.routeInProgress.get() != null && rip.findViewById<View>(R.id.arrivedButton).isEnabled }
    advance()
    rip.findViewById<View>(R.id.arrivedButton).performClick()
    var next: Intent? = null
    // Polls until the route screen records a started activity; that intent is returned without
    // being launched.
    waitUntil("checkout started", step = ::idlePastCamera) { next = shadowOf(rip).nextStartedActivity; next != null }
    return rip to next!!
}

fun <T : Activity> open(cls: Class<T>, intent: Intent): T {
    val c = Robolectric.buildActivity(cls, intent)
    // Only the "No available camera" failure is ignored, since there is no camera in tests; any
    // other setup error is rethrown.
    try { c.setup() } catch (e: IllegalArgumentException) { if (e.message?.startsWith("No available camera") != true) throw e }
    idlePastCamera()
    return c.get()
}

fun next(a: Activity): Intent? = shadowOf(a).nextStartedActivity

/** Sends a started activity's result back to its caller, as Android does when it finishes. */
fun result(caller: Activity, started: Intent, finished: Activity) =
    shadowOf(caller).receiveResult(started, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)

/** The camera screen the app opened returns a picture, as its capture fragment does. */
fun takePhoto(caller: Activity, cameraIntent: Intent) {
    val cam = open(CameraActivity::class.java, cameraIntent)
    // uptimeMillis in the name keeps files from separate calls apart.
    val f = File(RuntimeEnvironment.getApplication().cacheDir, "shot${SystemClock.uptimeMillis()}.jpg")
    // A real 40×30 JPEG at quality 90, so code that decodes the picture gets a valid image.
    f.outputStream().use { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
    cam.handleResult(f)
    result(caller, cameraIntent, cam)
    idlePastCamera()
}

/** Holds a press-to-confirm button until it fires. */
fun hold(v: View) {
    // Down and up are 3200 ms apart on the looper clock; the button fires only when held, not on a
    // tap.
    v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    advance(3200)
    v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
    idlePastCamera()
}

/** Taps a view (by id) inside the given row of a list. */
fun tapInRow(list: RecyclerView, row: Int, id: Int) {
    // A RecyclerView has no child views until it is measured and laid out, so a 1080×1920 size is
    // forced.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    // Child index equals row only while the list is scrolled to the top.
    list.getChildAt(row).findViewById<View>(id).performClick()
    idlePastCamera()
}

