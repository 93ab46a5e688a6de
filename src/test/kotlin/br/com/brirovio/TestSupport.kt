package br.com.brirovio

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.lifecycle.LiveData
import androidx.work.WorkManagerInitializer
import androidx.work.impl.WorkManagerImpl
import br.com.brirovio.model.service.LocationProvider
import br.com.brirovio.model.service.offline.TransitionStatusManager
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.util.sharedpref.SharedPreferencesCached
import br.com.brirovio.view.ui.fragment.signin.SignInResult
import br.com.brirovio.view.ui.fragment.signin.SignInViewModel
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.io.File
import java.nio.file.Paths

/** The backend stand-in on loopback, with the seed's state; the app is pointed at it by system properties. */
object Backend {
    private var current: BackendServer? = null

    /**
     * Starts a server on first use; later reads return that same one until fresh() replaces it.
     */
    val server: BackendServer get() = current ?: fresh()

    /** Stops the running stand-in and starts one with the seed's state again. */
    fun fresh(): BackendServer {
        // Stops the previous server first so that only one runs at a time and each test begins
        // from the seed file's state.
        current?.stop()
        // Port 0 lets the system pick any free port. The seed path is relative, so tests must run
        // with the module directory as the working directory.
        return BackendServer.start(0, Paths.get("../stubs/backend/seed.json")).also {
            current = it
            // These are set only after start, because the URL holds the port the system picked;
            // the app reads them from here.
            System.setProperty("brirovio.api.url", it.url())
            System.setProperty("brirovio.movidesk.url", it.url())
            System.setProperty("brirovio.loggly.url", it.url())
        }
    }
}

/**
 * Runs every task that is due now on the paused main looper. It does not move the clock, so
 * delayed posts stay queued.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Each visible view's id and text, one per line, as a person would read the screen. */
fun screenText(activity: Activity): String = buildString {
    fun walk(v: View, depth: Int) {
        // isShown is false when this view or any ancestor is hidden, so a hidden subtree is
        // skipped whole.
        if (!v.isShown) return
        // getResourceEntryName throws for ids that are not resource entries, such as generated
        // ones; those views count as having no id.
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        // A view with neither id nor text is not printed, but its children still are, indented one
        // level deeper.
        if (id != null || text != null) appendLine("  ".repeat(depth) + "${v.javaClass.simpleName}${id?.let { " #$it" } ?: ""}${text?.let { " \"$it\"" } ?: ""}")
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), depth + 1)
    }
    walk(activity.window.decorView, 0)
}

/** Draws the activity's window into target/screens/<name>.png and returns that file. */
fun screenshot(activity: Activity, name: String): File {
    val decor = activity.window.decorView
    // Before layout the decor view can measure 0×0, and createBitmap rejects a zero size, so the
    // bitmap is at least 1×1.
    val bmp = Bitmap.createBitmap(maxOf(decor.width, 1), maxOf(decor.height, 1), Bitmap.Config.ARGB_8888)
    decor.draw(Canvas(bmp))
    return File("target/screens/$name.png").apply {
        parentFile.mkdirs()
        outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/** This test's Application (Robolectric makes a fresh one per test). */
val app: App get() = RuntimeEnvironment.getApplication() as App

/**
 * Points the JVM-wide app singletons that keep things of the first test's Application at this test's one, as on a
 * device they are at the one process Application: BrirovioSharedPref's prefs file (and its cached values),
 * LocationProvider's client (and the last fix of an earlier test), and WorkManager (whose start-up initializer,
 * run through the manifest's androidx.startup provider on a device, Robolectric does not run).
 */
fun resetAppSingletons() {
    fun lazyValue(owner: Class<*>, target: Any?, prop: String, value: Any) {
        // A `by lazy` property keeps its Lazy in a `<prop>$delegate` field. Writing `_value` makes
        // it return [value] from now on without running its initializer. A null target reads a
        // static field.
        val lz = owner.getDeclaredField("$prop\$delegate").apply { isAccessible = true }.get(target)
        lz.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lz, value)
    }
    fun Class<*>.field(name: String) = getDeclaredField(name).apply { isAccessible = true }
    val c = SharedPreferencesCached::class.java
    (c.getDeclaredField("cacheMap").apply { isAccessible = true }.get(BrirovioSharedPref) as MutableMap<*, *>).clear()
    lazyValue(c, BrirovioSharedPref, "pref", app.getSharedPreferences("brirovio", Context.MODE_PRIVATE))
    lazyValue(LocationProvider::class.java, null, "client", LocationServices.getFusedLocationProviderClient(app))
    // No last location is carried over from an earlier test.
    LocationProvider.value = null
    // Both instances must be null before create(app), or WorkManager keeps the earlier test's
    // instance.
    for (f in listOf("sDelegatedInstance", "sDefaultInstance"))
        WorkManagerImpl::class.java.field(f).set(null, null)
    WorkManagerInitializer().create(app)
    // WorkManager's process-wide network callback: listeners of an earlier test's WorkManager would keep it from
    // registering with this test's ConnectivityManager.
    with(Class.forName("androidx.work.impl.constraints.SharedNetworkCallback")) {
        // Holds the class's own lock, so a callback on another thread sees either the old state or
        // the cleared one, never a mix.
        synchronized(field("requestsLock").get(null)) {
            (field("requests").get(null) as MutableMap<*, *>).clear()
            field("cachedCapabilities").set(null, null)
            field("capabilitiesInitialized").set(null, false)
        }
    }
    // Mixpanel's crash handler ends the process when no handler came before it (a device has Android's): a thread
    // left over from an earlier test must not end the whole test JVM, so such a crash is printed, as a JVM does.
    Thread.setDefaultUncaughtExceptionHandler(null)
    // A LiveData whose posted value was dropped with an earlier test's main-looper queue never posts again. What is
    // queued runs first; then only a flag whose post was really dropped is unstuck (under its own lock), and each flag
    // gets back its first value.
    MainPosts.install()
    // Lets posts that are already queued run before the flags are checked, so a post still on its
    // way is not taken for a dropped one.
    idle()
    val (lock, pending, post) = listOf("mDataLock", "mPendingData", "mPostValueRunnable").map { LiveData::class.java.field(it) }
    // While mPendingData is not NOT_SET, postValue only stores the value and never queues its
    // runnable again. A pending value left stuck therefore blocks every later post.
    val notSet = LiveData::class.java.field("NOT_SET").get(null)
    with(TransitionStatusManager) { listOf(hasPendingUpdates, hasPendingCheck, hasPending, hasError) }.forEach {
        if (MainPosts.dropped(post.get(it) as Runnable)) synchronized(lock.get(it)) { pending.set(it, notSet) }
        // Set directly on the main thread, so observers see false now rather than after a post.
        it.value = false
    }
}

/**
 * LiveData's main-thread posts, each tracked from the moment it is queued until it runs, so that one dropped with an
 * earlier test's main-looper queue is known for sure (a post still on its way is not taken for a dropped one).
 */
private object MainPosts : TaskExecutor() {
    private val io = DefaultTaskExecutor()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Maps LiveData's own runnable to the wrapper actually handed to the handler, which is what
     * hasCallbacks can find.
     */
    private val queued = HashMap<Runnable, Runnable>()

    /**
     * From here on, every LiveData postValue in the JVM goes through this object. Installing it
     * again sets the same delegate.
     */
    fun install() = ArchTaskExecutor.getInstance().setDelegate(this)
    override fun executeOnDiskIO(runnable: Runnable) = io.executeOnDiskIO(runnable)
    override fun isMainThread() = Looper.getMainLooper().isCurrentThread

    @Synchronized override fun postToMainThread(runnable: Runnable) {
        // The entry is removed before the runnable runs, so a post that has run is never reported
        // as dropped.
        val run = Runnable { synchronized(this) { queued.remove(runnable) }; runnable.run() }
        queued[runnable] = run
        handler.post(run)
    }

    /** Whether [runnable] was queued and left the queue without having run (call on the main thread); then forgets it. */
    @Synchronized fun dropped(runnable: Runnable) = queued[runnable]?.takeIf { !handler.hasCallbacks(it) }?.let { queued.remove(runnable) } != null
}

/** The phone's permissions most tests grant: location and phone state. */
val phonePermissions = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)

/** [phonePermissions] and those the route screens use as well (calls, call log, camera). */
val routePermissions = phonePermissions + listOf(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG, Manifest.permission.CAMERA)

/**
 * A fresh backend stand-in ([setup] may change its state), the app's singletons reset, no stored session,
 * [permissions] granted and GPS on/off as [gps] says (null: left as it is).
 */
fun freshApp(permissions: List<String> = phonePermissions, gps: Boolean? = true, setup: () -> Unit = {}): BackendServer {
    // Order matters. The server comes first, so setup() edits fresh state and the URL properties
    // are set before the singletons are reset.
    val server = Backend.fresh()
    setup()
    resetAppSingletons()
    // Comes after the reset, so it clears this test's prefs file rather than the earlier test's.
    BrirovioSharedPref.clearUser()
    shadowOf(app).grantPermissions(*permissions.toTypedArray())
    // With null, the location manager keeps the GPS state it starts with.
    if (gps != null) shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, gps)
    return server
}

/** [freshApp], then the driver signed in through the app's own login routine (what the login screen runs); [expect]: its result. */
fun signIn(phone: String = "11987654321", password: String = "senha123", expect: SignInResult? = null,
           permissions: List<String> = phonePermissions, gps: Boolean? = true, setup: () -> Unit = {}): BackendServer =
    freshApp(permissions, gps, setup).also {
        // login is a suspend function, so the test thread blocks until it returns.
        val result = runBlocking { SignInViewModel().login(phone, password) }
        if (expect != null) assertEquals(expect, result)
        // Checked even when [expect] is null, because every caller needs a session.
        assertTrue("signed in ($result)", BrirovioSharedPref.isLoggedIn)
    }

/** The requests the backend stand-in got whose first line starts with [prefix]. */
fun sent(prefix: String) = Backend.server.requests().filter { it.startsWith(prefix) }

/** Polls ([step], by default running the main looper) until [cond] holds, for at most about [ms] milliseconds. */
fun waitUntil(ms: Long = 5000, step: () -> Unit = ::idle, cond: () -> Boolean): Boolean {
    // With ms = 5000 this runs 100 rounds of step, check and a 50 ms sleep, then a final step and
    // check. ms below 50 still checks once.
    repeat((ms / 50).toInt()) { step(); if (cond()) return true; Thread.sleep(50) }
    step(); return cond()
}

/** [waitUntil] that fails the test on timeout, telling the last requests and the screen. */
fun waitUntil(what: String, ms: Long = 6000, step: () -> Unit = ::idle, cond: () -> Boolean) {
    if (waitUntil(ms, step, cond)) return
    // Only the last 4 request lines are shown, each cut to 300 characters, so the failure message
    // stays readable.
    throw AssertionError("timed out waiting for $what; last requests: " + Backend.server.requests().takeLast(4).map { it.take(300) } +
        "\nscreen: " + (App.getCurrentActivity()?.let { screenText(it) } ?: "-"))
}

/** Runs [step], going on past CameraX's failure to bind a preview: Robolectric has no camera ("No available camera"; a device binds it). */
fun noCamera(step: () -> Unit) {
    // Any other IllegalArgumentException, including one without a message, is rethrown.
    try { step() } catch (e: IllegalArgumentException) { if (e.message?.startsWith("No available camera") != true) throw e }
}

/** Runs the main looper [ms] on, going on past CameraX's "no camera" failure (see [noCamera]): the rest of the queue still runs. */
fun idlePastCamera(ms: Long = 0) {
    // Each retry carries on with the rest of the queue. After a fifth camera failure the function
    // returns without running it.
    repeat(5) {
        try { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms)); return }
        catch (e: IllegalArgumentException) { if (e.message?.startsWith("No available camera") != true) throw e }
    }
}
