package app.datasource

import app.auth.request.Poi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The last POIs loaded and the selected one, in memory. The selection is null when no POI is
 * selected.
 */
class PoiLocalDataSource {
    private var pois: List<Poi> = emptyList()
    private val selectedPoi = MutableStateFlow<Poi?>(null)

    fun savePois(pois: List<Poi>) {
        this.pois = pois
    }

    /** Selects the saved POI with this id; an unknown id clears the selection. */
    fun selectPoi(poiId: String) {
        selectedPoi.value = pois.find { it.id == poiId }
    }

    /** Clears the selection. */
    fun clearPois() {
        selectedPoi.value = null
    }

    fun observePois(): StateFlow<Poi?> = selectedPoi.asStateFlow()
}
