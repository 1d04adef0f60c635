package domain

/**
 * Why my motorcycle could not be loaded.
 */
sealed class MotorcycleError {
    object Timeout : MotorcycleError()
    object Parsing : MotorcycleError()
    data class Other(val error: Throwable) : MotorcycleError()
}
