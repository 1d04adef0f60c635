package seat.code.emobility.api.mobilityoptions.model

import seat.code.emobility.api.vehicle.model.VehicleTypeApiModel

/**
 * One option of the list: its id, its JSON:API type and, for a vehicle option, the vehicle type.
 */
data class MobilityOptionsSupportedApiModel(
    val id: String,
    val type: String,
    val vehicleType: VehicleTypeApiModel?,
)
