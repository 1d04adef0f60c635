/*
 * Declares the user's service list and selected service as observable StateFlows, with operations
 * to select a service by id, refresh the list and clear the selection.
 */
package app.repository

import app.error.UserServiceError
import app.model.UserService
import arrow.core.Either
import kotlinx.coroutines.flow.StateFlow

interface UserServiceRepository {
  val selectedService: StateFlow<UserService?>
  val userServices: StateFlow<List<UserService>>

  /**
   * Selects one of the list of available services.
   */
  fun selectUserService(userServiceId: String): Either<UserServiceError, Unit>

  fun refreshUserServices()

  fun clearUserServices()
}
