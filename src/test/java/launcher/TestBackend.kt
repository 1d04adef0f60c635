package launcher

import android.os.Looper
import backend.TestBackend
import org.robolectric.Shadows.shadowOf

/**
 * Starts the run's one backend stand-in (backend.TestBackend) and points the app at it.
 */
fun startBackend() {
    TestBackend.pointTheAppAtIt()
}

/**
 * Runs the main looper until the condition holds, while the app's background work goes on.
 */
fun <T : Any> awaitMain(timeoutMillis: Long = 10_000, condition: () -> T?): T {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()?.let { return it }
        check(System.currentTimeMillis() < end) { "Timed out" }
        Thread.sleep(20)
    }
}
