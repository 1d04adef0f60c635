package app.error

/**
 * Why signing in failed.
 */
sealed class LoginError {
    /** The backend knows no user with this email and password. */
    object WrongCredentials : LoginError()
    /** The backend could not be reached or answered with an error. */
    object Unavailable : LoginError()
}
