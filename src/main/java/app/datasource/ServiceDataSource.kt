/*
 * Declares fetching the selected service's info, or a ServiceInfoError on failure.
 */
package app.datasource

import app.error.ServiceInfoError
import app.model.ServiceInfo
import arrow.core.Either

interface ServiceDataSource {
    fun fetchServiceInfo(): Either<ServiceInfoError, ServiceInfo>
}
