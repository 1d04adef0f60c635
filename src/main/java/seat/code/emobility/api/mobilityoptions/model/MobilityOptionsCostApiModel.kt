package seat.code.emobility.api.mobilityoptions.model

/**
 * Price per minute while riding (active) and while paused, in currency.
 */
data class MobilityOptionsCostApiModel(
    val active: Double? = null,
    val pause: Double? = null,
    val currency: String? = null,
)
