package app.config

/**
 * Throws IllegalArgumentException with this message until AppHolder.configure has set the value.
 */
internal fun requireAppConfig() = requireNotNull(AppHolder.appConfig) { "APP_CONFIG should not be null" }
internal fun requireAppFeatures() = requireNotNull(AppHolder.appFeatures) { "APP_FEATURES should not be null" }
