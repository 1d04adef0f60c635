package backend

import app.config.AppConfig
import app.config.AppHolder
import app.config.requireAppConfig
import app.config.requireAppFeatures

/**
 * One backend stand-in for the test run. The app's root container keeps the HTTP client, and with
 * it the base URL, of its first use, so the tests that go through it share this backend.
 */
object TestBackend {
    val backend: BackendStandIn by lazy { BackendStandIn.start(0) }

    /** Points the app's config at the backend; call before the app's containers are used. */
    fun pointTheAppAtIt() = pointTheAppAt(backend.baseUrl)

    fun pointTheAppAt(baseUrl: String) {
        val config = requireAppConfig()
        AppHolder.configure(
            AppConfig(
                baseUrl, config.environment, config.navigationConfig, config.notificationChannelId,
                config.notificationChannelName, config.countryCode, config.defaultCountryCode, config.contactSupportUrl,
                config.kickScooterServiceIds, config.defaultZoom, config.defaultLatitude, config.defaultLongitude,
                config.bookingDurationHours(),
            ),
            requireAppFeatures(),
        )
    }
}
