package app.error

/**
 * Why a user service could not be fetched or selected.
 */
sealed class UserServiceError {
    object UnknownType : UserServiceError()
    object NotFound : UserServiceError()
    object Unavailable : UserServiceError()
}
