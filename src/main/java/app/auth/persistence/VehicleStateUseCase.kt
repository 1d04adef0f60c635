/*
 * Loads vehicle data based on the current main trip state. The execute method reads that state
 * through GetMainStateUseCase and passes any failure straight back. On success it picks a
 * repository call by event type. A mobility options detail loads options by its id, an activated
 * or paused trip loads the default options, and any other event fails. Every repository error is
 * reported as VehicleError.Unavailable.
 */
package app.auth.persistence

import app.auth.request.TripEvent
import app.auth.request.Vehicle
import app.state.VehicleOptionsRepository
import errors.VehicleError
import result.Result
import result.failure
import result.success

class VehicleStateUseCase(
    private val getMainStateUseCase: GetMainStateUseCase,
    private val vehicleRepository: VehicleOptionsRepository
) {

    private fun loadVehicles(): Result<VehicleError, Vehicle> =
        vehicleRepository.getDefaultVehicleOptions().fold({ failure(VehicleError.Unavailable) }, { success(it) })

    private fun mapMainState(mainState: TripEvent): Result<VehicleError, Vehicle> = when (mainState) {
        is TripEvent.MobilityOptionsDetail -> loadVehicleOptions(mainState.mobilityOptionsId)
        is TripEvent.TripActivated -> loadVehicles()
        is TripEvent.TripPaused -> loadVehicles()
        else -> Result.Failure(VehicleError.Unavailable)
    }

    private fun loadVehicleOptions(vehicleOptionsId: String): Result<VehicleError, Vehicle> =
        vehicleRepository.getVehicleOptions(vehicleOptionsId).fold({ failure(VehicleError.Unavailable) }, { success(it) })

    fun execute(): Result<VehicleError, Vehicle> = when (val mainState = getMainStateUseCase.getMainState()) {
        is Result.Success -> mapMainState(mainState.value)
        is Result.Failure -> mainState
    }
}
