package app.repository

import app.error.ServiceInfoError
import app.model.ServiceInfo
import arrow.core.Either

/**
 * Access to the current service's info. Failures arrive as ServiceInfoError on the Left.
 */
interface ServiceRepository {
  /**
   * Fetches and returns current info of current service.
   */
  fun getServiceInfo(): Either<ServiceInfoError, ServiceInfo>
}
