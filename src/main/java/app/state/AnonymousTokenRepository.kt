/*
 * Declares anonymous-token operations: authenticating with a given token, clearing stored token
 * state, and reading the current token.
 */
package app.state

import app.auth.request.AnonymousToken
import app.errors.TokenError
import arrow.core.Either

interface AnonymousTokenRepository {

    fun authenticate(anonymousToken: AnonymousToken): Either<TokenError, Unit>

    fun clear(): Either<TokenError, Unit>

    fun getToken(): Either<TokenError, AnonymousToken>
}
