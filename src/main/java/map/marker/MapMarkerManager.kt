package map.marker

import app.map.MarkerAnchor
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Adds markers that each run their own action when tapped. Taps on markers added elsewhere (the
 * motorcycle) are left to the map.
 */
class MapMarkerManager(private val googleMap: GoogleMap) {
    private val clickActions = mutableMapOf<Marker, () -> Unit>()

    init {
        googleMap.setOnMarkerClickListener { marker ->
            val action = clickActions[marker]
            action?.invoke()
            action != null
        }
    }

    fun add(position: LatLng, icon: BitmapDescriptor, anchor: MarkerAnchor, onClick: () -> Unit): Marker? {
        val options = MarkerOptions().position(position).icon(icon).anchor(anchor.horizontal, anchor.vertical)
        return googleMap.addMarker(options)?.also { clickActions[it] = onClick }
    }

    fun remove(marker: Marker) {
        clickActions.remove(marker)
        marker.remove()
    }
}
