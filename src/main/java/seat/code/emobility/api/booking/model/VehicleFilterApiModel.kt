package seat.code.emobility.api.booking.model

/**
 * Narrows the vehicles a booking may take: the attribute named and the values allowed.
 */
data class VehicleFilterApiModel(
    val name: String,
    val values: List<String>,
)
