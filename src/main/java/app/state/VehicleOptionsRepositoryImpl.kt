/*
 * Passes both vehicle-options lookups straight to the data source, adding no caching, mapping or
 * error handling, so its Either values and any exceptions reach callers unchanged.
 */
package app.state

import app.auth.request.Vehicle
import app.datasource.VehicleOptionsDataSource
import app.errors.VehicleOptionsError
import arrow.core.Either

class VehicleOptionsRepositoryImpl(private val datasource: VehicleOptionsDataSource) :
    VehicleOptionsRepository {
    override fun getVehicleOptions(vehicleOptionsId: String): Either<VehicleOptionsError, Vehicle> =
        datasource.getVehicleOptions(vehicleOptionsId)

    override fun getDefaultVehicleOptions(): Either<VehicleOptionsError, Vehicle> =
        datasource.getDefaultVehicleOptions()
}
