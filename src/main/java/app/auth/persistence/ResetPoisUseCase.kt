/*
 * Clears the POIs held by the PoiRepository.
 */
package app.auth.persistence

import app.state.PoiRepository

class ResetPoisUseCase(
    private val repository: PoiRepository
) {
    fun resetPois() {
        return repository.clearPois()
    }
}
