package app.auth.persistence

import app.auth.request.TripEvent
import app.state.MainStateResettable
import errors.VehicleError
import result.Result

class GetMainStateUseCase(private val repository: MainStateResettable) {
    /**
     * Returns the repository result unchanged, with errors typed as VehicleError.
     */
    fun getMainState(): Result<VehicleError, TripEvent> = repository.get()
}
