/*
 * Asks the AnonymousTokenRepository to authenticate the given token and rewraps its outcome as a
 * Result that carries a TokenError on failure.
 */
package app.auth.persistence

import app.auth.request.AnonymousToken
import app.state.AnonymousTokenRepository
import app.errors.TokenError
import result.Result

class ValidateAnonymousTokenUseCase(
    private val repository: AnonymousTokenRepository
) {
    fun validateAnonymousToken(anonymousToken: AnonymousToken): Result<TokenError, Unit> =
        repository.authenticate(anonymousToken).fold({ Result.Failure(it) }, { Result.Success(it) })
}
