/*
 * Keeps the SessionRepository it is given and declares nothing else.
 */
package app.usecase

import app.repository.SessionRepository

class ClearSessionUseCase(
    private val sessionRepository: SessionRepository,
)
