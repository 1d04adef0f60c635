/*
 * Wipes offline, session and app preferences and marks the user signed out, reporting success or
 * failure as an Either with no payload.
 */
package app.state

import logging.Logger
import app.session.AppPreferencesStore
import app.session.OfflinePreferencesStore
import app.session.SessionStore
import app.model.SignedInState
import arrow.core.Either
import arrow.core.left
import arrow.core.nonFatalOrThrow
import arrow.core.right
import kotlinx.coroutines.flow.MutableStateFlow

class ResetRepositoryImpl(
    private val appPreferences: AppPreferencesStore,
    private val sessionPreferences: SessionStore,
    private val offlinePreferences: OfflinePreferencesStore,
    private val _isSignedInMutableStateFlow: MutableStateFlow<SignedInState>
) : ResetRepository {

    override fun resetAllData(): Either<Unit, Unit> {
        // Steps run in order and a throw skips the rest, so earlier stores stay cleared; SignedOut
        // is published only after session data is gone.
        return try {
            offlinePreferences.clearAll()
            sessionPreferences.clear()
            _isSignedInMutableStateFlow.value = SignedInState.SignedOut
            appPreferences.clear()
            Unit.right()
        } catch (throwable: Throwable) {
            throwable.nonFatalOrThrow()
            Logger.error("Not reset all persisted data")
            Unit.left()
        }
    }
}
