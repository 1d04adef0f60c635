/*
 * Fetches the current user as a FetchedSession from a suspend function; runInterruptible runs the
 * blocking call so that coroutine cancellation interrupts it. A ClientError, a null body or a
 * missing email means NoSession, and any other failure means Unavailable.
 */
package app.datasource

import app.errors.ClientError
import app.error.SessionError
import app.model.FetchedSession
import arrow.core.Either
import arrow.core.flatMap
import arrow.core.left
import arrow.core.right
import kotlinx.coroutines.runInterruptible
import retrofit2.Retrofit

class SuspendSessionDataSourceImpl(
    retrofit: Retrofit,
) : SuspendSessionDataSource {

    private val service = retrofit.create(AuthRetrofitService::class.java)

    override suspend fun fetchSession(): Either<SessionError, FetchedSession> =
        Either.catch { runInterruptible { service.getUser().execute().body() } }
            .mapLeft { if (it is ClientError) SessionError.NoSession else SessionError.Unavailable }
            .flatMap { user ->
                val email = user?.email ?: return@flatMap SessionError.NoSession.left()
                FetchedSession(userId = user.id, email = email).right()
            }
}
