package map.marker

import ac.e_2
import app.map.MarkerAnchor
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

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
        val options = e_2().e0(position).a0(icon).e(anchor.horizontal, anchor.vertical)
        return googleMap.a(options)?.also { clickActions[it] = onClick }
    }

    fun remove(marker: Marker) {
        clickActions.remove(marker)
        marker.remove()
    }
}
