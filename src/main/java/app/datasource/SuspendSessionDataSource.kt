package app.datasource

import app.error.SessionError
import app.model.FetchedSession
import arrow.core.Either

/**
 * The signed-in user as the backend knows them now.
 */
interface SuspendSessionDataSource {
    suspend fun fetchSession(): Either<SessionError, FetchedSession>
}
