package app.datasource

import app.auth.request.AnonymousToken
import app.errors.TokenError
import arrow.core.Either

/**
 * Where the project's anonymous token is kept on the device.
 */
interface AnonymousTokenDataSource {
    fun authenticate(anonymousToken: AnonymousToken): Either<TokenError, Unit>
    fun clear(): Either<TokenError, Unit>
    fun getToken(): Either<TokenError, AnonymousToken>
}
