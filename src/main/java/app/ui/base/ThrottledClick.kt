package app.ui.base

import android.os.SystemClock
import android.view.View

private const val THROTTLE_MILLIS = 1000L

/**
 * Runs the action on a click, and ignores further clicks for a second after it.
 */
fun View.setThrottledClickListener(action: () -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= THROTTLE_MILLIS) {
            lastClick = now
            action()
        }
    }
}
