package app.usecase

import app.error.LoginError
import app.model.SessionType
import app.repository.AuthRepository
import app.repository.SessionRepository
import arrow.core.Either
import arrow.core.flatMap

/**
 * Signs in with email and password and keeps the session, which makes the app signed in. A session
 * that cannot be stored counts as a failed sign-in.
 */
class LoginUseCase(
    private val authRepository: AuthRepository,
    private val sessionRepository: SessionRepository,
) {
    operator fun invoke(email: String, password: String): Either<LoginError, Unit> =
        authRepository.login(email, password).flatMap { session ->
            sessionRepository.saveSession(session)
                .flatMap { sessionRepository.saveSessionType(SessionType.REGULAR) }
                .mapLeft { LoginError.Unavailable }
        }
}
