/*
 * Runs processPendingActions on the main thread's Handler every 60 seconds, starting from
 * construction; each run schedules the next one, so the cycle never stops.
 */
package br.com.brirovio.model.service.offline

import android.os.Handler
import android.os.Looper

abstract class OfflineTask() {
    private val checkPendingInterval = 60 * 1000L
    private val checkPendingHandler = Handler(Looper.getMainLooper())

    init {
        runCheck()
    }

    private fun runCheck() {
        checkPendingHandler.postDelayed({
            processPendingActions()

            runCheck()
        }, checkPendingInterval)
    }

    abstract fun processPendingActions()
}
