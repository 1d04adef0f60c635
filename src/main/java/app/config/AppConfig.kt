/*
 * Defines the immutable settings object and two accessors that read the current config and feature
 * flags from AppHolder. Both accessors throw IllegalArgumentException with their message when
 * AppHolder.configure has not yet stored a value, so they work only after it has run.
 */
package app.config

import navigation.NavigationConfig

internal fun requireAppConfig() = requireNotNull(AppHolder.appConfig) { "APP_CONFIG should not be null" }
internal fun requireAppFeatures() = requireNotNull(AppHolder.appFeatures) { "APP_FEATURES should not be null" }

/**
 * The app's settings, read from res/values/config.xml at start.
 */
class AppConfig(
    val baseUrl: String,
    val environment: String,
    val navigationConfig: NavigationConfig,
    val notificationChannelId: String,
    val notificationChannelName: String,
    val countryCode: String,
    val defaultCountryCode: String,
    val contactSupportUrl: String,
    val kickScooterServiceIds: Collection<String>,
    val defaultZoom: Float,
    val defaultLatitude: Double,
    val defaultLongitude: Double,
    private val bookingDurationHours: Int,
    // Certificate pinning (used when AppFeatures.isCertificatePinningEnabled): host pattern and three pins.
    val certificatePinningHostPattern: String = "",
    val certificatePins: List<String> = emptyList(),
) {
    /**
     * The booking duration is kept private and can be read only through this function.
     */
    fun bookingDurationHours() = bookingDurationHours
}
