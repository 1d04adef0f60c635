package app.usecase

import app.repository.UserServiceRepository

/**
 * Fetches the user's services again and keeps or picks the selected one; failures are only logged.
 */
class RefreshUserServiceUseCase(
    private val userServiceRepository: UserServiceRepository,
) {
    suspend operator fun invoke() {
        userServiceRepository.refreshUserServices()
    }
}
