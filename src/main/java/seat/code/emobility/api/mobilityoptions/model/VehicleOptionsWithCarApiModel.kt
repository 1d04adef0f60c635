package seat.code.emobility.api.mobilityoptions.model

/**
 * A car offered as a mobility option, with its prices.
 */
data class VehicleOptionsWithCarApiModel(
    val id: String,
    val vehicleId: String,
    val energyGauge: Int,
    val engineType: VehicleOptionsEngineTypeApiModel,
    val activePrice: Double?,
    val pausePrice: Double?,
    val currency: String,
)
