/*
 * Forwards vehicle commands to the data source and returns its Either<Unit, Unit> result
 * unchanged.
 */
package app.state

import app.auth.request.OnboardingVehicle
import app.datasource.VehicleDataSource

class VehicleRepositoryImpl(private val dataSource: VehicleDataSource) : VehicleRepository {

    override fun sendVehicleCommand(vehicle: OnboardingVehicle) =
        dataSource.sendVehicleCommand(vehicle)

}
