/*
 * Fetches the info of the service whose id is stored in SessionStore. With no stored service it
 * returns NoServiceSelected without calling the backend. A failed call or a null body gives
 * Unavailable, and a null name becomes empty.
 */
package app.datasource

import app.error.ServiceInfoError
import app.model.ServiceInfo
import app.session.SessionStore
import arrow.core.Either
import arrow.core.flatMap
import arrow.core.left
import arrow.core.right
import retrofit2.Retrofit

/**
 * The info of the selected service, as the backend gives it.
 */
class ServiceDataSourceImpl(
    retrofit: Retrofit,
    private val sessionStore: SessionStore,
) : ServiceDataSource {

    private val service = retrofit.create(AuthRetrofitService::class.java)

    override fun fetchServiceInfo(): Either<ServiceInfoError, ServiceInfo> {
        val serviceId = sessionStore.userServiceStorage?.id ?: return ServiceInfoError.NoServiceSelected.left()
        return Either.catch { service.getUserService(serviceId).execute().body() }
            .mapLeft { ServiceInfoError.Unavailable }
            .flatMap { it?.let { ServiceInfo(id = it.id, name = it.name.orEmpty()).right() } ?: ServiceInfoError.Unavailable.left() }
    }
}
