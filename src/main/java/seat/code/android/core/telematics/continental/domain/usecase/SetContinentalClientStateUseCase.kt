/*
 * Hands a new connection state to the connection state repository, which holds the current value.
 */
package seat.code.android.core.telematics.continental.domain.usecase

import seat.code.android.core.telematics.continental.data.repository.ContinentalClientConnectionStateRepository
import seat.code.android.core.telematics.continental.domain.model.ContinentalClientConnectionState

internal class SetContinentalClientStateUseCase(
    private val repository: ContinentalClientConnectionStateRepository
) {
    /**
     * Returns the repository's `set` result without change, so callers see whatever that call
     * gives.
     */
    fun execute(state: ContinentalClientConnectionState) = repository.set(state)
}
