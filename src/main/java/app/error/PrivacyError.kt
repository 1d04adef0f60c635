package app.error

/**
 * Why the privacy settings could not be read.
 */
sealed class PrivacyError {
    object Unavailable : PrivacyError()
}
