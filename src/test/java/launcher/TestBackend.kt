package launcher

import android.os.Looper
import backend.BackendStandIn
import java.net.BindException
import org.robolectric.Shadows.shadowOf

/**
 * Starts the backend stand-in at the app's configured address, unless one already listens there.
 */
fun startBackend() {
    try {
        BackendStandIn.start(8089)
    } catch (alreadyRunning: BindException) {
    }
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
