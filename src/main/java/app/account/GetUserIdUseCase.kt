package app.account

import app.error.SessionStoreError
import app.repository.SessionRepository
import arrow.core.Either

/**
 * The id of the signed-in user.
 */
class GetUserIdUseCase(private val sessionRepository: SessionRepository) {
    fun execute(): Either<SessionStoreError, String> = sessionRepository.getUserId()
}
