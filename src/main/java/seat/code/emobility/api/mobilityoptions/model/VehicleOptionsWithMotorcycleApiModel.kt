package seat.code.emobility.api.mobilityoptions.model

import seat.code.emobility.api.vehicle.model.EngineAssistantLevelsApiModel

/**
 * A motorcycle offered as a mobility option, with its prices.
 */
data class VehicleOptionsWithMotorcycleApiModel(
    val id: String,
    val vehicleId: String,
    val energyGauge: Int,
    val engineType: VehicleOptionsEngineTypeApiModel,
    val engineAssistantLevel: EngineAssistantLevelsApiModel?,
    val activePrice: Double?,
    val pausePrice: Double?,
    val currency: String,
)
