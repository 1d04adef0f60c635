/*
 * Reads the anonymous token from the repository and rewraps the outcome as a Result, passing the
 * repository's error through as the failure.
 */
package app.auth.persistence

import app.auth.request.AnonymousToken
import app.state.AnonymousTokenRepository
import app.errors.TokenError
import result.Result

class GetAnonymousTokenUseCase(private val repository: AnonymousTokenRepository) {
    fun getAnonymousToken(): Result<TokenError, AnonymousToken> =
        repository.getToken().fold({ Result.Failure(it) }, { Result.Success(it) })
}
