/*
 * Keeps the ServiceRepository it is given and declares nothing else.
 */
package app.usecase

import app.repository.ServiceRepository

class GetServiceUseCase(
    private val serviceRepository: ServiceRepository,
)
