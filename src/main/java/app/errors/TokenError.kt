package app.errors

/**
 * Why the project's anonymous token could not be read or stored.
 */
sealed class TokenError {
    /** No token is stored: no project has been chosen yet. */
    object NotFound : TokenError()

    /** The device storage failed. */
    object Storage : TokenError()
}
