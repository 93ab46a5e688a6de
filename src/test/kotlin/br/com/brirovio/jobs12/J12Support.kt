package br.com.brirovio.jobs12

import android.Manifest
import android.content.Context
import android.location.LocationManager
import br.com.brirovio.App
import br.com.brirovio.Backend
import br.com.brirovio.idle
import br.com.brirovio.model.service.LocationProvider
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.util.sharedpref.SharedPreferencesCached
import br.com.brirovio.view.ui.fragment.signin.SignInViewModel
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

const val PHONE = "11987654321"
const val PASSWORD = "senha123"

/**
 * A fresh backend and a signed-in driver (through the app's own login), location granted and GPS on.
 * App singletons that cache things of an earlier test's Application (prefs file, location client) are pointed
 * at this test's Application, as on a device they would be at the one process Application.
 */
fun signedIn(): App {
    Backend.fresh()
    val app = RuntimeEnvironment.getApplication() as App
    SharedPreferencesCached::class.java.getDeclaredField("pref\$delegate").apply { isAccessible = true }
        .set(BrirovioSharedPref, lazy { app.getSharedPreferences("brirovio", Context.MODE_PRIVATE) })
    BrirovioSharedPref.clearUser()
    LocationProvider::class.java.getDeclaredField("client\$delegate").apply { isAccessible = true }.get(null).let { lz ->
        lz.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lz, LocationServices.getFusedLocationProviderClient(app))
    }
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
    shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    runBlocking { SignInViewModel().login(PHONE, PASSWORD) }
    assertTrue(BrirovioSharedPref.isLoggedIn)
    return app
}

/** Signed in, with the phone locked (the intrusive offers wake it and show over the lock screen). */
fun lockedPhone(): App = signedIn().also {
    shadowOf(it.getSystemService(android.app.KeyguardManager::class.java)).setKeyguardLocked(true)
}

/** Runs the main looper until [cond] holds, for at most [ms] milliseconds of real time. */
fun waitUntil(ms: Long = 5000, cond: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        idle()
        if (cond()) return true
        Thread.sleep(25)
    }
    idle()
    return cond()
}

/** The requests the backend got whose first line starts with [prefix]. */
fun sent(prefix: String) = Backend.server.requests().filter { it.startsWith(prefix) }

/** Points the app at a host that does not resolve (no network) or back at the stand-in. */
fun offline(off: Boolean) {
    System.setProperty("brirovio.api.url", if (off) "http://offline.invalid/" else Backend.server.url())
}
