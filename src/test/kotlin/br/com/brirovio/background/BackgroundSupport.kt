package br.com.brirovio.background

import br.com.brirovio.Backend
import br.com.brirovio.app
import br.com.brirovio.signIn
import org.robolectric.Shadows.shadowOf

/** Signed in, with the phone locked (the intrusive offers wake it and show over the lock screen). */
fun lockedPhone() {
    signIn()
    // Only the keyguard is locked here; the session comes from signIn().
    shadowOf(app.getSystemService(android.app.KeyguardManager::class.java)).setKeyguardLocked(true)
}

/** Points the app at a host that does not resolve (no network) or back at the stand-in. */
fun offline(off: Boolean) {
    // A host under .invalid never resolves, so requests fail just as they would with no network.
    System.setProperty("brirovio.api.url", if (off) "http://offline.invalid/" else Backend.server.url())
}
