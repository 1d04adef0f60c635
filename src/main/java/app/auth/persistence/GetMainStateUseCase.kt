/*
 * Reads the current TripEvent from the MainStateResettable repository and swaps any repository
 * error for one fixed VehicleError.
 */
package app.auth.persistence

import app.auth.request.TripEvent
import app.state.MainStateResettable
import errors.VehicleError
import result.Result
import result.failure
import result.success

class GetMainStateUseCase(private val repository: MainStateResettable) {
    /**
     * Returns the repository's state; a failure reads as VehicleError.Unavailable.
     */
    fun getMainState(): Result<VehicleError, TripEvent> =
        repository.get().fold({ failure(VehicleError.Unavailable) }, { success(it) })
}
