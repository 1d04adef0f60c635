package seat.code.emobility.api.vehicle.model

/**
 * The vehicle class a mobility option offers, e.g. "scooter-125".
 */
data class VehicleSegmentApiModel(
    val name: String = "",
)
