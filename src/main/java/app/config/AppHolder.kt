/*
 * Keeps the config and feature flags in companion fields shared by the whole process; configure
 * sets both, config first.
 */
package app.config

import settings.AppFeatures

internal class AppHolder {
    companion object {
        @set:Synchronized
        var appConfig: AppConfig? = null
        var appFeatures: AppFeatures? = null

        fun configure(configuration: AppConfig, features: AppFeatures) {
            appConfig = configuration
            appFeatures = features
        }
    }
}
