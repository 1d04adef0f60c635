package app.auth.persistence

import app.state.PoiRepository

class RemovePoiUseCase(
    private val repository: PoiRepository
) {
    fun removePoi(poiId: String) {
        // Forwards the id as given; empty or unknown ids are not checked here.
        repository.removePoi(poiId)
    }
}
