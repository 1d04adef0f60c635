package app.auth.request

/**
 * Type of a vehicle.
 */
enum class VehicleType {
    /**
     * Ordinals follow declaration order. Reordering changes any ordinal stored or compared
     * elsewhere.
     */
    MOTORCYCLE,
    BICYCLE,
    CAR,
    KICKSCOOTER,
    UNKNOWN
}
