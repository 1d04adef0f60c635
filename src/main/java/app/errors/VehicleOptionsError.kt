package app.errors

/**
 * Why the vehicle of a mobility option could not be read.
 */
sealed class VehicleOptionsError {
    /** There is no such option, or it has no vehicle. */
    object NotFound : VehicleOptionsError()

    /** The request failed. */
    object Unknown : VehicleOptionsError()
}
