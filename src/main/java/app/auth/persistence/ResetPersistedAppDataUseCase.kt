/*
 * Wipes all persisted data through the ResetRepository and clears the stored anonymous token only
 * after that wipe succeeds.
 */
package app.auth.persistence

import app.state.AnonymousTokenRepository
import app.state.ResetRepository
import result.Result

class ResetPersistedAppDataUseCase(
    private val resetPersistedAppDataRepository: ResetRepository,
    private val anonymousTokenRepository: AnonymousTokenRepository
) {
    fun resetPersistedAppData(): Result<Unit, Unit> {
        val dataReseted = resetPersistedAppDataRepository.resetAllData().fold({ Result.Failure(it) }, { Result.Success(it) })
        // The token is cleared only in the Success branch, so a failed wipe keeps the token, and
        // the wipe's result is returned unchanged either way.
        when(dataReseted){
            is Result.Failure -> {}
            is Result.Success -> {
                anonymousTokenRepository.clear()
            }
        }
        return dataReseted
    }
}
