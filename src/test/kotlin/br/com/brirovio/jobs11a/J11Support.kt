package br.com.brirovio.jobs11a

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import br.com.brirovio.Backend
import br.com.brirovio.idle
import br.com.brirovio.model.service.LocationProvider
import br.com.brirovio.model.service.LocationUpdateService
import com.google.gson.JsonObject
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.fragment.signin.SignInViewModel
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** Shared steps of the J11A tests: a fresh backend, the app's singletons bound to this test's Application, a signed-in seed driver. */
object J11 {
    val app get() = RuntimeEnvironment.getApplication()
    val locationManager get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /** Singletons that lazily keep the first Application's prefs / location client are pointed at this test's one. */
    private fun rebind(owner: Any, prop: String, value: Any) {
        var c: Class<*>? = owner.javaClass
        while (c != null && c.declaredFields.none { it.name == "$prop\$delegate" }) c = c.superclass
        val f = c!!.getDeclaredField("$prop\$delegate").apply { isAccessible = true }
        val lazy = f.get(owner)
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, value)
    }

    /** Signs the seed driver 11987654321 in through the app's own sign-in routine. */
    fun signIn(): BackendServer {
        val server = Backend.fresh()
        rebind(BrirovioSharedPref, "pref", app.getSharedPreferences("brirovio", Context.MODE_PRIVATE))
        rebind(LocationProvider, "client", LocationServices.getFusedLocationProviderClient(app))
        BrirovioSharedPref.clearUser()
        LocationProvider.value = null // the last fix of an earlier test
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG, Manifest.permission.CAMERA)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // WorkManager's start-up initializer ran for the first test's Application only.
        runCatching { androidx.work.WorkManager.getInstance(app) }.onFailure { androidx.work.WorkManager.initialize(app, androidx.work.Configuration.Builder().build()) }
        runBlocking { SignInViewModel().login("11987654321", "senha123") }
        assertTrue(BrirovioSharedPref.isLoggedIn)
        return server
    }

    /** The driver is at lat/lng: a GPS fix handed to Android's LocationManager. */
    fun moveTo(lat: Double, lng: Double) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(16)) // the app asks for fixes at most every 15 s
        val l = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis()
            elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
        }
        shadowOf(locationManager).simulateLocation(l)
        idle()
    }

    /** Creates the LocationUpdateService the app asked Android to start, so GPS fixes reach LocationProvider. */
    fun startLocationService() {
        val i = generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == LocationUpdateService::class.java.name } ?: return
        Robolectric.buildService(LocationUpdateService::class.java, i).create().startCommand(0, 1)
    }

    /** Seed route [id] as the test's server holds it. */
    fun route(server: BackendServer, id: Long): JsonObject =
        server.state().getAsJsonArray("routes").map { it.asJsonObject }.first { it.get("id").asLong == id }

    /** A driver's tap: some time after the previous one (the app drops taps under 600 ms apart). */
    fun tap(v: android.view.View) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700))
        waitUntil("$v clickable") { v.isShown && v.isEnabled }
        v.performClick()
        idle()
    }

    fun waitUntil(what: String, cond: () -> Boolean) {
        repeat(120) { idle(); if (cond()) return; Thread.sleep(50) }
        idle()
        assertTrue("timed out waiting for: $what", cond())
    }

    fun sent(server: BackendServer, prefix: String) = server.requests().filter { it.startsWith(prefix) }

    /** Follows the app to the activity it started last. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity ?: error("nothing started from ${from.javaClass.simpleName}")
        assertTrue("started ${intent.component} instead of $cls", intent.component?.className == cls.name)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }
}
