/*
 * Keeps the user's services and selected service in StateFlows seeded from the SessionStore and
 * writes each change back to the store. selectUserService fetches a service by id and accepts only
 * realtime or scheduled types. refreshUserServices resolves the selection against the freshly
 * fetched list, and only stores and publishes the list when that succeeds.
 */
package app.repository

import app.datasource.AuthServicesDataSource
import app.datasource.UserServiceDataSource
import app.error.UserServiceError
import logging.Logger
import app.mapper.toStorage
import app.mapper.toStorageList
import app.mapper.toUserService
import app.mapper.toUserServices
import app.model.UserService
import app.model.UserServiceType
import app.model.chooseDefault
import app.session.SessionStore
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class UserServiceRepositoryImpl2(
  private val authServicesDataSource: AuthServicesDataSource,
  private val serviceDataSource: UserServiceDataSource,
  private val sessionPreferences: SessionStore,
  // By default both flows start from the values persisted in the session preferences.
  private val selectedServiceFlow: MutableStateFlow<UserService?> = MutableStateFlow(
    sessionPreferences.userServiceStorage
      ?.toUserService()
  ),
  private val userServicesFlow: MutableStateFlow<List<UserService>> = MutableStateFlow(
    sessionPreferences.userServiceList
      ?.toUserServices()
      ?: emptyList()
  )
) : UserServiceRepository {

  /**
   * Is a getter, so each read returns a new read-only view of the same flow.
   */
  override val selectedService get() = selectedServiceFlow.asStateFlow()
  override val userServices get() = userServicesFlow.asStateFlow()

  override fun selectUserService(
    userServiceId: String
  ): Either<UserServiceError, Unit> =
    serviceDataSource
      .fetchUserService(userServiceId)
      .fold(
        ifLeft = { it.left() },
        ifRight = { userService ->
          when (userService.type) {
            // The store is written before the flow, so if saving throws, the flow keeps the old
            // selection.
            UserServiceType.REALTIME,
            UserServiceType.SCHEDULED -> {
              sessionPreferences.saveUserService(userService.toStorage())
              selectedServiceFlow.value = userService
              Unit.right()
            }

            // An unknown type is neither stored nor published, so the previous selection stays.
            UserServiceType.UNKNOWN -> UserServiceError.UnknownType.left()
          }
        }
      )

  /**
   * Failures are only logged, and the stored and published list then stay unchanged.
   */
  override fun refreshUserServices() {
    authServicesDataSource.fetchUserServices()
      .fold(
        ifLeft = { Logger.warn("User services not refreshed. Error: $it") },
        ifRight = { userServices ->
          resolveSelectedService(userServices)
            .fold(
              ifLeft = {
                Logger.warn("User services not refreshed. Error: $it")
              },
              ifRight = {
                sessionPreferences.saveUserServiceList(userServices.toStorageList())
                userServicesFlow.value = userServices
              }
            )
        }
      )
  }

  /**
   * Clears only the selection; the service list stays in the store and the flow.
   */
  override fun clearUserServices() {
    sessionPreferences.clearSelectedUserService()
    selectedServiceFlow.value = null
  }

  /**
   * For example, with stored id b and list [a, b], b is fetched and selected again; if b is
   * missing, the default is selected, or nothing changes when there is none.
   */
  private fun findServiceForSelection(
    userServices: List<UserService>,
    selectedService: UserService
  ): Either<UserServiceError, Unit> =
    if (userServices.map(UserService::id).contains(selectedService.id)) {
      selectUserService(selectedService.id)
    } else {
      userServices.chooseDefault()?.let { selectUserService(it.id) } ?: Unit.right()
    }

  /**
   * Without a stored selection, falls back to the default, and an empty or default-less list
   * succeeds without selecting anything.
   */
  private fun resolveSelectedService(
    userServices: List<UserService>
  ): Either<UserServiceError, Unit> =
    sessionPreferences.userServiceStorage
      ?.let { findServiceForSelection(userServices, it.toUserService()) }
      ?: userServices.chooseDefault()?.let { selectUserService(it.id) }
      ?: Unit.right()
}
