package app.error

/**
 * Why the session could not be refreshed or read from the backend.
 */
sealed class SessionError {
    object NoSession : SessionError()
    object Unavailable : SessionError()
}
