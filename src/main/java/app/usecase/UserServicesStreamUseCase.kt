package app.usecase

import app.model.UserService
import app.repository.UserServiceRepository
import kotlinx.coroutines.flow.StateFlow

/**
 * The user's services, now and as they change.
 */
class UserServicesStreamUseCase(
    private val userServiceRepository: UserServiceRepository,
) {
    operator fun invoke(): StateFlow<List<UserService>> = userServiceRepository.userServices
}
