package remoteconfig

/**
 * Why the remote menu could not be read: no project configuration is cached.
 */
sealed class ConfigError {
    object NotAvailable : ConfigError()
}
