package app.telematics.config

import app.di.CoreDiModule
import seat.code.emobility.R

/**
 * Where the telematics backend is: config.xml's config_telematics_base_url unless baseUrl is set.
 */
object TelematicsBackend {
    var baseUrl: String? = null

    fun baseUrl(): String = baseUrl ?: CoreDiModule.context.getString(R.string.config_telematics_base_url)
}
