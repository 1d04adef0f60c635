package app.usecase

import app.model.UserService
import app.repository.UserServiceRepository
import kotlinx.coroutines.flow.StateFlow

/**
 * The selected service, null while none is, now and as it changes.
 */
class SelectedUserServiceStreamUseCase(
    private val userServiceRepository: UserServiceRepository,
) {
    operator fun invoke(): StateFlow<UserService?> = userServiceRepository.selectedService
}
