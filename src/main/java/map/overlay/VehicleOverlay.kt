/*
 * Moves or removes one existing map marker.
 */
package map.overlay

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

/**
 * The vehicle's marker on the map.
 */
class VehicleOverlay(private val marker: Marker) {
    fun moveTo(latLng: LatLng) {
        // This updates the marker already on the map.
        marker.position = latLng
    }

    fun remove() {
        marker.remove()
    }
}
