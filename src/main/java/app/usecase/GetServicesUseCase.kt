/*
 * Keeps the UserServiceDataRepository it is given and declares nothing more.
 */
package app.usecase

import app.repository.UserServiceDataRepository

class GetServicesUseCase(
    private val userServiceDataRepository: UserServiceDataRepository,
)
