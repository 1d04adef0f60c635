/*
 * Declares lookups of vehicle options by id or as the default, each returning a
 * VehicleOptionsError or a Vehicle.
 */
package app.state

import app.auth.request.Vehicle
import app.errors.VehicleOptionsError
import arrow.core.Either

interface VehicleOptionsRepository {

    fun getVehicleOptions(vehicleOptionsId: String): Either<VehicleOptionsError, Vehicle>

    fun getDefaultVehicleOptions(): Either<VehicleOptionsError, Vehicle>

}
