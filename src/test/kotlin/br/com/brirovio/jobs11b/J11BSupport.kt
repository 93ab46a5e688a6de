package br.com.brirovio.jobs11b

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.brirovio.Backend
import br.com.brirovio.R
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.activity.renew.RouteInProgressActivity
import br.com.brirovio.view.ui.camera.CameraActivity
import br.com.brirovio.view.ui.fragment.signin.SignInViewModel
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Seed route 4301 in the stand-in's state. */
fun route4301(): JsonObject = Backend.server.state().getAsJsonArray("routes").map { it.asJsonObject }.first { it["id"].asLong == 4301L }

fun stop(i: Int): JsonObject = route4301().getAsJsonArray("destinations")[i].asJsonObject

/** Marks stop i as already done on the server, as if the driver had finished it earlier. */
fun finishStop(i: Int) {
    stop(i).addProperty("state", "Finished")
    stop(i).getAsJsonArray("jobs").forEach { it.asJsonObject.addProperty("state", "Delivered") }
}

fun waitFor(what: String, cond: () -> Boolean) {
    repeat(120) { if (cond()) return; Thread.sleep(50); idle() }
    if (!cond()) println("J11B timeout '$what'; last requests: " + Backend.server.requests().takeLast(4).map { it.take(300) } +
        "\nscreen: " + (br.com.brirovio.App.getCurrentActivity()?.let { br.com.brirovio.screenText(it) } ?: "-"))
    assertTrue("timed out waiting for $what", cond())
}

/** Runs the main looper; Robolectric has no camera, so CameraX's preview binding throws "No available camera" (a device binds it) and the rest of the queue still runs. */
fun idle(ms: Long = 0) {
    repeat(5) {
        try { shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); return }
        catch (e: IllegalArgumentException) { if (e.message?.startsWith("No available camera") != true) throw e }
    }
}

fun advance(ms: Long = 700) = idle(ms)

/** A fresh stand-in, the phone's permissions and GPS, and a session signed in through the app's own login. */
fun signIn(phone: String, password: String, setup: () -> Unit = {}) {
    Backend.fresh()
    setup()
    BrirovioSharedPref.clearUser()
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE)
    shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    runBlocking { SignInViewModel().login(phone, password) }
    assertNotNull(BrirovioSharedPref.user.get())
}

/** The route screen as sign-in opens it; the driver taps "arrived" and the checkout screen's intent is returned. */
fun arrive(): Pair<Activity, Intent> {
    val rip = Robolectric.buildActivity(RouteInProgressActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), RouteInProgressActivity::class.java).putExtra("routeId", 4301L)).setup().get()
    waitFor("route loaded") { BrirovioSharedPref.routeInProgress.get() != null && rip.findViewById<View>(R.id.arrivedButton).isEnabled }
    advance()
    rip.findViewById<View>(R.id.arrivedButton).performClick()
    var next: Intent? = null
    waitFor("checkout started") { next = shadowOf(rip).nextStartedActivity; next != null }
    return rip to next!!
}

fun <T : Activity> open(cls: Class<T>, intent: Intent): T {
    val c = Robolectric.buildActivity(cls, intent)
    try { c.setup() } catch (e: IllegalArgumentException) { if (e.message?.startsWith("No available camera") != true) throw e }
    idle()
    return c.get()
}

fun next(a: Activity): Intent? = shadowOf(a).nextStartedActivity

/** Sends a started activity's result back to its caller, as Android does when it finishes. */
fun result(caller: Activity, started: Intent, finished: Activity) =
    shadowOf(caller).receiveResult(started, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)

/** The camera screen the app opened returns a picture, as its capture fragment does. */
fun takePhoto(caller: Activity, cameraIntent: Intent) {
    val cam = open(CameraActivity::class.java, cameraIntent)
    val f = File(RuntimeEnvironment.getApplication().cacheDir, "shot${SystemClock.uptimeMillis()}.jpg")
    f.outputStream().use { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
    cam.handleResult(f)
    result(caller, cameraIntent, cam)
    idle()
}

/** Holds a press-to-confirm button until it fires. */
fun hold(v: View) {
    v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    advance(3200)
    v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
    idle()
}

/** Taps a view (by id) inside the given row of a list. */
fun tapInRow(list: RecyclerView, row: Int, id: Int) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    list.getChildAt(row).findViewById<View>(id).performClick()
    idle()
}

fun posted(path: String) = Backend.server.requests().filter { it.startsWith(path) }
