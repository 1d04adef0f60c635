/*
 * Wraps the anonymous-token data source and keeps the last token it read in memory, so repeated
 * getToken calls skip the data source until clear drops that copy.
 */
package app.state

import app.auth.request.AnonymousToken
import app.datasource.AnonymousTokenDataSource
import app.errors.TokenError
import arrow.core.Either
import arrow.core.right

class AnonymousTokenRepositoryImpl(private val dataSource: AnonymousTokenDataSource) : AnonymousTokenRepository {

    private var cachedToken: AnonymousToken? = null

    override fun authenticate(anonymousToken: AnonymousToken): Either<TokenError, Unit> =
        dataSource.authenticate(anonymousToken)

    override fun clear(): Either<TokenError, Unit> {
        // Dropped before the data-source clear, so the cache is empty even if that clear returns a
        // Left.
        cachedToken = null
        return dataSource.clear()
    }

    // Serves the cached token if present, otherwise fetches one and caches it on success
    override fun getToken(): Either<TokenError, AnonymousToken> {
        val cached = cachedToken
        if (cached != null) {
            return cached.right()
        }

        return dataSource.getToken().also {
            if (it is Either.Right) {
                cachedToken = it.value
            }
        }
    }
}
