package app.auth.request

/**
 * Type of a mobility option.
 */
enum class MobilityOptionsType {
    /**
     * Adding a constant breaks exhaustive `when` expressions over this type.
     */
    STATION,
    VEHICLE
}
