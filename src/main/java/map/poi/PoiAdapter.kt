package map.poi

import app.map.MarkerAnchor
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import map.icons.PoiIconProvider
import map.marker.MapMarkerManager
import poi.model.Poi

/**
 * Shows a list of POIs as markers, one per POI, drawn on the main scope. A tap on a marker hands
 * its POI to poiClicked.
 */
class PoiAdapter<T : Poi>(
    private val googleMap: GoogleMap,
    private val mapMarkerManager: MapMarkerManager,
    private val typedArray: PoiIconProvider,
    private val poiClicked: (T) -> Unit,
    private val mainScope: CoroutineScope
) {
    private var items: List<T> = emptyList()
    private val markers = mutableMapOf<T, Marker>()

    /** Replaces the shown POIs. */
    fun submit(pois: List<T>) {
        items = pois
        mainScope.launch {
            markers.values.forEach(mapMarkerManager::remove)
            markers.clear()
            pois.forEach { poi ->
                mapMarkerManager.add(
                    LatLng(poi.latitude, poi.longitude), typedArray.icon(poi.isSelected), MarkerAnchor.BOTTOM
                ) { poiClicked(poi) }?.let { markers[poi] = it }
            }
        }
    }

    /** Marks every POI as not selected; refresh draws it. */
    fun clear() {
        items.forEach { it.isSelected = false }
    }

    /** Redraws each marker's icon from its POI's selection. */
    fun refresh() {
        mainScope.launch {
            markers.forEach { (poi, marker) -> marker.icon = typedArray.icon(poi.isSelected) }
        }
    }

    fun find(predicate: (T) -> Boolean): T? = items.find(predicate)
}
