/*
 * Supplies the values of a ContinentalClientConfiguration: a required Retrofit instance and debug
 * flag, a default timeout of 10 seconds, and default main and background coroutine scopes. Each
 * scope is built on its own SupervisorJob, so one failing child does not cancel its siblings.
 */
package app.telematics.config

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import retrofit2.Retrofit
import seat.code.android.core.telematics.continental.domain.model.ContinentalClientConfiguration

data class CarTelematicClientConfiguration(
    override val timeoutInSeconds: Int = 10,
    override val mainScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main),
    override val backgroundScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
    override val retrofit: Retrofit,
    override val debugModeEnabled: Boolean
) : ContinentalClientConfiguration
