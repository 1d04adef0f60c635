package analytics

import app.error.LoginError
import app.model.SignedInState
import app.repository.SessionRepository
import result.Result

/**
 * Success while a user is signed in; otherwise Failure (no signed-in session is available).
 */
class ImLoggedInUseCase(
    private val sessionRepository: SessionRepository,
) {
    operator fun invoke(): Result<LoginError, Unit> =
        if (sessionRepository.observeSignedIn().value == SignedInState.SignedIn) Result.Success(Unit)
        else Result.Failure(LoginError.Unavailable)
}
