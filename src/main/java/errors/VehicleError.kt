package errors

sealed class VehicleError {
    /** No vehicle goes with the current main state, or it could not be read. */
    object Unavailable : VehicleError()
}
