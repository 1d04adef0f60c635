package app.repository

import app.error.SessionError
import app.model.FetchedSession
import arrow.core.Either

/**
 * Suspending variant of the session lookup, so it must be called from a coroutine.
 */
interface SuspendSessionRepository {
  /**
   * Fetches and returns current info of current user's session.
   */
  suspend fun fetchSession(): Either<SessionError, FetchedSession>
}
