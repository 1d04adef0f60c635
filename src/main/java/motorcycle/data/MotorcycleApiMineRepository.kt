/*
 * Fetches a single motorcycle from the API and maps it to a vehicle, returning failures as typed
 * motorcycle errors instead of throwing them.
 */
package motorcycle.data

import arrow.core.Either
import app.vehicle.Motorcycle
import domain.MotorcycleError
import app.vehicle.mapping.toVehicle
import app.errors.ParseError
import app.errors.TimeoutError
import seat.code.emobility.api.vehicle.motorcycle.MotorcyclesApi

class MotorcycleApiMineRepository(
    private val api: MotorcyclesApi
) : MotorcycleMineRepository {

    override fun getMine(): Either<MotorcycleError, Motorcycle> {
        return Either.catch({
            // Timeout and parse errors get their own cases, and any other throwable is wrapped
            // whole in Other.
            when (it) {
                is TimeoutError -> MotorcycleError.Timeout
                is ParseError -> MotorcycleError.Parsing
                else -> MotorcycleError.Other(it)
            }
        }) {
            api.getMine().toVehicle()
        }
    }
}
