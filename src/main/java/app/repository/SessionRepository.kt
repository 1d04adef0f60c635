/*
 * Declares storage of the signed-in session: saving and clearing it, reading stored user values,
 * persisting a session type and observing signed-in state as a StateFlow.
 */
package app.repository

import app.error.SessionStoreError
import app.model.Session
import app.model.SessionType
import app.model.SignedInState
import arrow.core.Either
import kotlinx.coroutines.flow.StateFlow

interface SessionRepository {
  fun saveSession(session: Session): Either<SessionStoreError, Unit>

  fun getUserId(): Either<SessionStoreError, String>

  fun getUserEmailHash(): Either<SessionStoreError, String>

  /**
   * Succeeds with Unit, so callers learn only whether a refresh token is stored, never its value.
   */
  fun getRefreshToken(): Either<SessionStoreError, Unit>

  fun observeSignedIn(): StateFlow<SignedInState>

  fun saveSessionType(sessionType: SessionType): Either<SessionStoreError, Unit>
  fun getSessionType(): Either<SessionStoreError, SessionType>
  fun clearSession(): Either<SessionStoreError, Unit>
}
