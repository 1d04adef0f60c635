/*
 * Keeps the SuspendSessionRepository it is given and declares nothing more.
 */
package app.usecase

import app.repository.SuspendSessionRepository

class GetSessionUseCase(
    private val suspendSessionRepository: SuspendSessionRepository,
)
