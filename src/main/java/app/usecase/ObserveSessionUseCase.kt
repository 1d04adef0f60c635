package app.usecase

import app.model.SignedInState
import app.repository.SessionRepository
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether a user is signed in, now and as it changes.
 */
class ObserveSessionUseCase(
    private val sessionRepository: SessionRepository,
) {
    operator fun invoke(): StateFlow<SignedInState> = sessionRepository.observeSignedIn()
}
