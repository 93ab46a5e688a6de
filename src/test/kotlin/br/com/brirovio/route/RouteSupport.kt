package br.com.brirovio.route

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import br.com.brirovio.app
import br.com.brirovio.idle
import br.com.brirovio.model.service.LocationProvider
import br.com.brirovio.model.service.LocationUpdateService
import br.com.brirovio.waitUntil
import com.google.gson.JsonObject
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** Shared steps of the route tests: a fresh backend, the app's singletons bound to this test's Application, a signed-in seed driver. */
object RouteDriverSteps {
    /**
     * Read on every access, so it always belongs to the Application of the test now running.
     */
    val locationManager get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /** The driver is at lat/lng: a GPS fix handed to Android's LocationManager. */
    fun moveTo(lat: Double, lng: Double) {
        // 16 s of looper time lets the 15 s interval pass first, so the simulated location below
        // is not held back as too early.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(16)) // the app asks for fixes at most every 15 s
        val l = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis()
            // Stamped on both the wall clock and the elapsed-realtime clock, so the location reads
            // as taken now on either.
            elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
        }
        shadowOf(locationManager).simulateLocation(l)
        idle()
    }

    /** Creates the LocationUpdateService the app asked Android to start, so GPS fixes reach LocationProvider. */
    fun startLocationService() {
        // Drains the started-service queue up to LocationUpdateService, so services drained on the
        // way are gone for later checks. If the app never asked for the service, nothing is
        // created and locations do not reach LocationProvider.
        val i = generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == LocationUpdateService::class.java.name } ?: return
        Robolectric.buildService(LocationUpdateService::class.java, i).create().startCommand(0, 1)
    }

    /** Seed route [id] as the test's server holds it. */
    fun route(server: BackendServer, id: Long): JsonObject =
        server.state().getAsJsonArray("routes").map { it.asJsonObject }.first { it.get("id").asLong == id }

    /** A driver's tap: some time after the previous one (the app drops taps under 600 ms apart). */
    fun tap(v: android.view.View) {
        // 700 ms of looper time clears the 600 ms tap guard even for back-to-back taps.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700))
        waitUntil("$v clickable") { v.isShown && v.isEnabled }
        v.performClick()
        idle()
    }

    /** Follows the app to the activity it started last. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        // Consumes the started intent, so following twice from one activity needs two starts.
        val intent: Intent = shadowOf(from).nextStartedActivity ?: error("nothing started from ${from.javaClass.simpleName}")
        assertTrue("started ${intent.component} instead of $cls", intent.component?.className == cls.name)
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }
}
