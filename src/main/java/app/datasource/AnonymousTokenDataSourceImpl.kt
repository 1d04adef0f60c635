/*
 * Stores, clears and reads the anonymous token through AppPreferencesStore, copying fields between
 * AnonymousToken and PersistedAnonymousToken. Each call goes through storing.
 */
package app.datasource

import app.auth.request.AnonymousToken
import app.errors.TokenError
import app.session.AppPreferencesStore
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import logging.Logger
import seat.code.emobility.storage.model.PersistedAnonymousToken

/**
 * Keeps the token in the app preferences. A storage failure is logged and returned as
 * TokenError.Storage.
 */
class AnonymousTokenDataSourceImpl(
    private val appPreferences: AppPreferencesStore,
) : AnonymousTokenDataSource {

    override fun authenticate(anonymousToken: AnonymousToken): Either<TokenError, Unit> = storing {
        appPreferences.saveAnonymousToken(
            PersistedAnonymousToken(anonymousToken.projectCode, anonymousToken.token, anonymousToken.name)
        )
    }

    override fun clear(): Either<TokenError, Unit> = storing { appPreferences.clearAnonymousToken() }

    /**
     * A storage error passes through unchanged; a read that succeeds but finds no token gives
     * TokenError.NotFound.
     */
    override fun getToken(): Either<TokenError, AnonymousToken> =
        when (val stored = storing { appPreferences.getAnonymousToken() }) {
            is Either.Left -> stored
            is Either.Right -> stored.value?.let { AnonymousToken(it.projectCode, it.token, it.name).right() }
                ?: TokenError.NotFound.left()
        }

    /**
     * Only Exception is caught, so a thrown Error still propagates. The exception text is logged
     * before it becomes TokenError.Storage.
     */
    private fun <T> storing(action: () -> T): Either<TokenError, T> =
        try {
            action().right()
        } catch (e: Exception) {
            Logger.error("Anonymous token storage failed: $e")
            TokenError.Storage.left()
        }
}
