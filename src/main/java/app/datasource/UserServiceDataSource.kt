package app.datasource

import app.error.UserServiceError
import app.model.UserService
import arrow.core.Either

/**
 * One service of the signed-in user, fetched by its id.
 */
interface UserServiceDataSource {
    fun fetchUserService(id: String): Either<UserServiceError, UserService>
}
