/*
 * Fetches the user's list of services. A null body gives an empty list, and each entry is mapped
 * by toUserService. A ClientError becomes NotFound; any other failure becomes Unavailable.
 */
package app.datasource

import app.errors.ClientError
import app.error.UserServiceError
import app.model.UserService
import arrow.core.Either
import retrofit2.Retrofit

class AuthServicesDataSourceImpl(
    retrofit: Retrofit,
) : AuthServicesDataSource {

    private val service = retrofit.create(AuthRetrofitService::class.java)

    override fun fetchUserServices(): Either<UserServiceError, List<UserService>> =
        Either.catch { service.getUserServices().execute().body().orEmpty().map { it.toUserService() } }
            .mapLeft { if (it is ClientError) UserServiceError.NotFound else UserServiceError.Unavailable }
}
