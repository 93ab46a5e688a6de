/*
 * Checks the app lock and the occurrence lock, which the launcher reopens while their preference
 * flags are set. setUp clears the BAT flag, because with it set LockedActivity closes at once, as
 * the second test shows. In the app-lock test the launcher is expected to open LockedActivity,
 * whose back button does nothing. A wrong code keeps the lock, and the code held by the backend
 * unlocks it and records an unlock. The occurrence-lock test ends the lock first by typing an
 * order id, and then by letting a one-minute lock run out on the main looper.
 */
package br.com.brirovio.camera

import android.app.Activity
import android.os.Looper
import android.view.View
import br.com.brirovio.Backend
import br.com.brirovio.R
import br.com.brirovio.app
import br.com.brirovio.idlePastCamera
import br.com.brirovio.camera.CameraScreenSteps.click
import br.com.brirovio.model.entity.ui.TransitionStatusResponse
import br.com.brirovio.screenText
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.activity.LockedActivity
import br.com.brirovio.view.ui.activity.MainActivity
import br.com.brirovio.view.ui.activity.occurrence.OcurrenceLockedActivity
import br.com.brirovio.waitUntil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app lock and the occurrence lock, as the launcher re-applies them. */
@RunWith(RobolectricTestRunner::class)
class LockJobTest {
    @Before
    fun setUp() {
        CameraScreenSteps.signIn()
        // With this flag true the lock screen would finish at once and the lock paths below would
        // never run.
        BrirovioSharedPref.isBATInstance.set(false)
    }

    @Test
    fun lockedAppStaysLockedUntilTheServerAcceptsTheUnlockCode() {
        BrirovioSharedPref.appLocked.set(true)
        // commit() writes at once, so the launcher sees the lock message and ids when it starts.
        BrirovioSharedPref.pref.edit().putString("PARAM_APP_LOCKED_MESSAGE", "Volume bloqueado no HUB")
            .putString("PARAM_APP_LOCKED_ITEM_ID", "17099").putString("PARAM_APP_LOCKED_IDENTIFIER", "BR5099").commit()
        val intent = CameraScreenSteps.launcherOpens()
        assertEquals(LockedActivity::class.java.name, intent.component!!.className)
        val a = Robolectric.buildActivity(LockedActivity::class.java, intent).setup().get()
        assertTrue(screenText(a).contains("Volume bloqueado no HUB"))
        // The lock screen must ignore back and stay open.
        a.onBackPressed()
        assertFalse("back is disabled", a.isFinishing)

        click(a, R.id.unlockedButton)
        type(a, R.id.tedPassword, "111111")
        // A wrong code must show the refusal message and leave the lock flag set.
        waitUntil("the refusal", step = ::idlePastCamera) { screenText(a).contains(a.getString(R.string.error_unlock_app)) }
        assertFalse(a.isFinishing)
        assertEquals(true, BrirovioSharedPref.appLocked.get())

        click(a, R.id.unlockedButton)
        // The backend's stored code is changed before typing. An unlock with "058314" succeeds
        // only if the leading zero survives.
        Backend.server.state().getAsJsonArray("drivers")[0].asJsonObject.getAsJsonObject("user").addProperty("code", "058314")
        type(a, R.id.tedPassword, "058314") // the driver's unlock code (user.code), with a leading zero
        waitUntil("the unlock", step = ::idlePastCamera) { a.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertEquals(false, BrirovioSharedPref.appLocked.get())
        // single() requires exactly one unlock, carrying the item and identifier stored above.
        val unlock = Backend.server.state().getAsJsonArray("unlocks").single().asJsonObject
        assertEquals("17099", unlock["item"].asString)
        assertEquals("BR5099", unlock["identifier"].asString)
    }

    @Test
    fun batInstanceClosesTheLockScreenAtOnce() {
        BrirovioSharedPref.isBATInstance.set(true)
        // No intent is needed, because the BAT flag alone makes the screen close with RESULT_OK.
        val a = Robolectric.buildActivity(LockedActivity::class.java).setup().get()
        assertTrue(a.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
    }

    @Test
    fun occurrenceLockEndsWithAnOrderIdOrWhenItsTimeIsUp() {
        BrirovioSharedPref.appOccurrenceLocked.set(true)
        // The lock holds order 5001. The one-minute case below changes only the fourth argument,
        // which is 30 here.
        BrirovioSharedPref.appOccurrenceLockedData.set(TransitionStatusResponse(true, null, "Cliente ausente", 30, intArrayOf(5001)))
        val intent = CameraScreenSteps.launcherOpens()
        assertEquals(OcurrenceLockedActivity::class.java.name, intent.component!!.className)
        val a = Robolectric.buildActivity(OcurrenceLockedActivity::class.java, intent).setup().get()
        assertTrue(screenText(a).contains("Cliente ausente"))
        click(a, R.id.unlockedOcurrenceButton)
        // Typing the order id held in the lock data ends the lock and goes back to MainActivity.
        type(a, R.id.tedPasswordUnlockOcurrence, "5001")
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(a.isFinishing)
        // Comparing with == true also passes when the flag was cleared to null.
        assertFalse(BrirovioSharedPref.appOccurrenceLocked.get() == true)

        // A lock of 1 minute: the screen releases the driver when the time is up.
        BrirovioSharedPref.appOccurrenceLocked.set(true)
        BrirovioSharedPref.appOccurrenceLockedData.set(TransitionStatusResponse(true, null, "Cliente ausente", 1, intArrayOf(5001)))
        // Built without the launcher's intent, so the screen takes its data from the stored
        // preferences.
        val b = Robolectric.buildActivity(OcurrenceLockedActivity::class.java).setup().get()
        assertFalse(b.findViewById<View>(R.id.closeOcurrenceButton).isShown)
        // 61 s of looper time passes the one-minute lock, after which the close button appears and
        // the flag is cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(b.findViewById<View>(R.id.closeOcurrenceButton).isShown)
        assertFalse(BrirovioSharedPref.appOccurrenceLocked.get() == true)
        click(b, R.id.closeOcurrenceButton)
        assertEquals(MainActivity::class.java.name, shadowOf(b).nextStartedActivity.component!!.className)
    }
}
