/*
 * Makes an activity show over the lock screen, turn the display on and ask to dismiss the
 * keyguard. From API 27 it uses the activity methods and KeyguardManager, and older releases get
 * the equivalent window flags instead.
 */
package br.com.brirovio.util

import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

class IntrusiveHelper {

    companion object {
        fun activityConfigure(activity: AppCompatActivity) {
            // O_MR1 is API 27, where these activity methods first exist.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                activity.setShowWhenLocked(true)
                activity.setTurnScreenOn(true)
                val keyguardManager =
                    activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                // The null callback means the outcome is not reported, and a secured device still
                // asks for credentials.
                keyguardManager.requestDismissKeyguard(activity, null)
            } else {
                activity.window
                    .addFlags(
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    )
            }
        }

    }

}
