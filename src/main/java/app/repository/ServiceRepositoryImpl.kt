/*
 * Answers service-info requests by delegating to fetchServiceInfo, passing its error or
 * ServiceInfo through unchanged.
 */
package app.repository

import app.datasource.ServiceDataSource
import app.error.ServiceInfoError
import app.model.ServiceInfo
import arrow.core.Either

class ServiceRepositoryImpl(
  private val dataSource: ServiceDataSource
) : ServiceRepository {

  override fun getServiceInfo(): Either<ServiceInfoError, ServiceInfo> =
    dataSource.fetchServiceInfo()
}
