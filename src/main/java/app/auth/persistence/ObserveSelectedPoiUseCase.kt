/*
 * Hands the PoiRepository's nullable Poi StateFlow directly to callers, so they observe its
 * updates live.
 */
package app.auth.persistence

import app.auth.request.Poi
import app.state.PoiRepository
import kotlinx.coroutines.flow.StateFlow

class ObserveSelectedPoiUseCase(private val repository: PoiRepository) {
    fun observeSelectedPoi(): StateFlow<Poi?> = repository.observePois()
}
