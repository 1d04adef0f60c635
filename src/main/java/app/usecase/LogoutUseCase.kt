package app.usecase

import app.error.SessionStoreError
import app.repository.SessionRepository
import app.repository.UserServiceRepository
import arrow.core.Either

/**
 * Signs out on this device: forgets the selected service and clears the stored session.
 */
class LogoutUseCase(
    private val sessionRepository: SessionRepository,
    private val userServiceRepository: UserServiceRepository,
) {
    operator fun invoke(): Either<SessionStoreError, Unit> {
        userServiceRepository.clearUserServices()
        return sessionRepository.clearSession()
    }
}
