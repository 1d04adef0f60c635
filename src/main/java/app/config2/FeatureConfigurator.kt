/*
 * Passes a configuration and its feature set unchanged to AppHolder.configure.
 */
package app.config2

import app.config.AppHolder
import app.config.AppConfig
import settings.AppFeatures

object FeatureConfigurator {
    fun configure(configuration: AppConfig, features: AppFeatures) {
        AppHolder.configure(configuration, features)
    }
}
