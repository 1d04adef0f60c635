/*
 * Lists what the host gives the client, including the scope `await` runs blocks on and the scope
 * `perform` launches into.
 */
package seat.code.android.core.telematics.continental.domain.model

import kotlinx.coroutines.CoroutineScope

import retrofit2.Retrofit

interface ContinentalClientConfiguration {
    val retrofit: Retrofit
    val timeoutInSeconds: Int
    val debugModeEnabled: Boolean
    val backgroundScope: CoroutineScope
    val mainScope: CoroutineScope
}
