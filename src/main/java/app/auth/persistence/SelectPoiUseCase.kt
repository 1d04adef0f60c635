/*
 * Asks the PoiRepository to select the POI with the given id.
 */
package app.auth.persistence

import app.state.PoiRepository

class SelectPoiUseCase(
    private val repository: PoiRepository
) {
    fun selectPoi(poiId: String) {
        repository.selectPoi(poiId)
    }
}
