package app.error

/**
 * Why the current service's info could not be read.
 */
sealed class ServiceInfoError {
    object NoServiceSelected : ServiceInfoError()
    object Unavailable : ServiceInfoError()
}
