package app.usecase

import app.error.UserServiceError
import app.repository.UserServiceRepository
import arrow.core.Either

/**
 * Makes the service with this id the selected one.
 */
class SelectUserServiceUseCase(
    private val userServiceRepository: UserServiceRepository,
) {
    operator fun invoke(userServiceId: String): Either<UserServiceError, Unit> =
        userServiceRepository.selectUserService(userServiceId)
}
