/*
 * A base click listener that forwards a click to onSingleClick only when more than 600 ms of
 * uptime have passed since the previous click.
 */
package br.com.brirovio.view.listeners

import android.os.SystemClock
import android.view.View

/**
 * Prevents the button to be clicked twice
 */
abstract class OnSingleClickListener: View.OnClickListener  {
    private var lastTimeClicked: Long = 0

    override fun onClick(v : View?) {
        val time = SystemClock.uptimeMillis()
        // Example: for clicks at 1000 and 1400 ms, the second is dropped. Every click is recorded,
        // so a third click at 1900 is dropped too.
        if (time - lastTimeClicked > 600) {
            v?.let { onSingleClick(it) }
        }
        lastTimeClicked = time
    }

    abstract fun onSingleClick(v: View)
}
