package app.datasource

import app.auth.request.EngineAssistantLevel
import app.auth.request.Vehicle
import app.auth.request.VehicleType
import app.errors.VehicleOptionsError
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import seat.code.emobility.api.mobilityoptions.MobilityOptionsApi
import seat.code.emobility.api.mobilityoptions.model.VehicleOptionsApiModel
import seat.code.emobility.api.vehicle.model.VehicleTypeApiModel

interface VehicleOptionsDataSource {
    fun getVehicleOptions(vehicleOptionsId: String): Either<VehicleOptionsError, Vehicle>
    fun getDefaultVehicleOptions(): Either<VehicleOptionsError, Vehicle>
}

/**
 * Reads a mobility option with its vehicle from the API. The API names no default option, so the
 * default one is not found.
 */
class VehicleOptionsDataSourceImpl(private val api: MobilityOptionsApi) : VehicleOptionsDataSource {

    override fun getVehicleOptions(vehicleOptionsId: String): Either<VehicleOptionsError, Vehicle> =
        try {
            api.getByIdWithVehicle(vehicleOptionsId)?.toVehicle()?.right() ?: VehicleOptionsError.NotFound.left()
        } catch (e: Exception) {
            VehicleOptionsError.Unknown.left()
        }

    override fun getDefaultVehicleOptions(): Either<VehicleOptionsError, Vehicle> =
        VehicleOptionsError.NotFound.left()

    /**
     * The API carries the vehicle's id, type and assistant level; it carries no model, plate,
     * provider or VIN, so those are empty.
     */
    private fun VehicleOptionsApiModel.toVehicle(): Vehicle? {
        val vehicle = vehicleResource?.data ?: return null
        return Vehicle(
            vehicleId = vehicle.id,
            vehicleType = when (getVehicleType()) {
                VehicleTypeApiModel.MOTORCYCLES -> VehicleType.MOTORCYCLE
                VehicleTypeApiModel.BICYCLES -> VehicleType.BICYCLE
                VehicleTypeApiModel.CARS -> VehicleType.CAR
                VehicleTypeApiModel.KICKSCOOTERS -> VehicleType.KICKSCOOTER
                VehicleTypeApiModel.VEHICLES -> VehicleType.UNKNOWN
            },
            model = "",
            licensePlate = "",
            provider = "",
            vin = "",
            engineAssistantLevel = getEngineAssistantLevel()?.let {
                EngineAssistantLevel.values().getOrNull(it.current) ?: EngineAssistantLevel.UNKNOWN
            }
        )
    }
}
