/*
 * Fetches one service by its id. A ClientError or a null body gives NotFound, and any other
 * failure gives Unavailable. The body is mapped by toUserService, so a service with an unknown
 * type still succeeds, as UNKNOWN.
 */
package app.datasource

import app.errors.ClientError
import app.error.UserServiceError
import app.model.UserService
import arrow.core.Either
import arrow.core.flatMap
import arrow.core.left
import arrow.core.right
import retrofit2.Retrofit

class UserServiceDataSourceImpl(
    retrofit: Retrofit,
) : UserServiceDataSource {

    private val service = retrofit.create(AuthRetrofitService::class.java)

    override fun fetchUserService(id: String): Either<UserServiceError, UserService> =
        Either.catch { service.getUserService(id).execute().body() }
            .mapLeft { if (it is ClientError) UserServiceError.NotFound else UserServiceError.Unavailable }
            .flatMap { it?.toUserService()?.right() ?: UserServiceError.NotFound.left() }
}
