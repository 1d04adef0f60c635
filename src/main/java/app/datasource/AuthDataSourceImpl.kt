/*
 * Implements sign-in and token refresh over the backend's auth commands endpoint. login builds a
 * Session from the response, and refreshSession writes the new tokens into SessionStore. Neither
 * call retries.
 */
package app.datasource

import app.errors.ClientError
import app.error.LoginError
import app.error.SessionError
import app.model.Session
import app.session.SessionStore
import arrow.core.Either
import arrow.core.flatMap
import arrow.core.left
import arrow.core.right
import retrofit2.Retrofit
import seat.code.emobility.api.auth.model.RefreshTokenApiModel

/**
 * Signs in and refreshes the session at the backend. The backend refusing the email and password
 * is a wrong-credentials error; any other failure means it is unavailable.
 */
class AuthDataSourceImpl(
    retrofit: Retrofit,
    private val sessionStore: SessionStore,
) : AuthDataSource {

    private val service = retrofit.create(AuthRetrofitService::class.java)

    override fun login(email: String, password: String): Either<LoginError, Session> =
        Either.catch { service.signIn(SignInApiModel(email = email, password = password)).execute().body() }
            .mapLeft { if (it is ClientError) LoginError.WrongCredentials else LoginError.Unavailable }
            .flatMap { body ->
                val userId = body?.userId ?: body?.id
                val accessToken = body?.accessToken
                val refreshToken = body?.refreshToken
                // A response missing the user id (userId, falling back to id), the access token or
                // the refresh token counts as Unavailable. The email falls back to the one the
                // user typed when the body has none.
                if (userId == null || accessToken == null || refreshToken == null) {
                    LoginError.Unavailable.left()
                } else {
                    Session(accessToken, refreshToken, userId, body.email ?: email).right()
                }
            }

    /**
     * Trades the stored refresh token for new tokens and stores them.
     */
    override fun refreshSession(): Either<SessionError, Unit> {
        // Without a stored refresh token there is nothing to trade, so this fails with NoSession
        // before any network call.
        val refreshToken = sessionStore.refreshToken ?: return SessionError.NoSession.left()
        return Either.catch { service.refreshToken(RefreshTokenApiModel(refreshToken = refreshToken)).execute().body() }
            .mapLeft { SessionError.Unavailable }
            .flatMap { body ->
                val accessToken = body?.accessToken ?: return@flatMap SessionError.Unavailable.left()
                sessionStore.accessToken = accessToken
                // The refresh token is replaced only when the response carries one; otherwise the
                // stored one is kept.
                body.refreshToken?.let { sessionStore.refreshToken = it }
                Unit.right()
            }
    }
}
