package br.com.brirovio.util.zxing

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * Scanner feedback: a short beep plus vibration for a read, a longer low tone for a rejected one.
 */
class BeepManager(activity: Activity?) {

    /**
     * Null when there is no activity or no vibrator service; vibration is then skipped.
     */
    private val vibrator = activity?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator

    fun playBeepSoundAndVibrate() = play(ToneGenerator.TONE_PROP_BEEP, 150, 200L)

    fun playBeepErrorSoundAndVibrate() = play(ToneGenerator.TONE_SUP_ERROR, 400, 500L)

    @Suppress("DEPRECATION")
    private fun play(tone: Int, toneMs: Int, vibrateMs: Long) {
        try {
            // MAX_VOLUME is relative to the music stream's current volume.
            val generator = ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME)
            // The release is posted 50 ms after the tone's length so it does not cut the tone off.
            generator.startTone(tone, toneMs)
            // Released once the tone has played.
            android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ generator.release() }, toneMs + 50L)
        } catch (e: RuntimeException) {
            // No audio output available; vibration still gives feedback.
        }
        // createOneShot exists from API 26; older devices use the deprecated vibrate(long).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            vibrator?.vibrate(VibrationEffect.createOneShot(vibrateMs, VibrationEffect.DEFAULT_AMPLITUDE))
        else vibrator?.vibrate(vibrateMs)
    }
}
