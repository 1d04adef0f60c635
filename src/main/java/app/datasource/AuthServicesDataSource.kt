package app.datasource

import app.error.UserServiceError
import app.model.UserService
import arrow.core.Either

/**
 * The services of the signed-in user, as the backend lists them.
 */
interface AuthServicesDataSource {
    fun fetchUserServices(): Either<UserServiceError, List<UserService>>
}
