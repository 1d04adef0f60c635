package launcher

import android.os.Looper
import app.config.AppConfig
import app.config.AppHolder
import app.config.requireAppConfig
import app.config.requireAppFeatures
import backend.BackendStandIn
import org.robolectric.Shadows.shadowOf

/** The backend stand-in of this run, on a free port, so that parallel runs do not share one. */
val backend: BackendStandIn by lazy { BackendStandIn.start(0) }

/**
 * Points the app at the backend stand-in, started once for the run: the app's HTTP client keeps the
 * address it reads first. Call it once the Application exists, as starting the app resets the config.
 */
fun startBackend() {
    val config = requireAppConfig()
    AppHolder.configure(
        AppConfig(
            backend.baseUrl, config.environment, config.navigationConfig, config.notificationChannelId,
            config.notificationChannelName, config.countryCode, config.defaultCountryCode, config.contactSupportUrl,
            config.kickScooterServiceIds, config.defaultZoom, config.defaultLatitude, config.defaultLongitude,
            config.bookingDurationHours(),
        ),
        requireAppFeatures(),
    )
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
