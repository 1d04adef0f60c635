// Stand-in for the Google Maps map (no Play services here): keeps the camera, padding, markers, style, switches and listeners the app sets; draws nothing.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/** Where the camera looks: a target and a zoom level. */
class CameraUpdate(val target: LatLng, val zoom: Float)

object CameraUpdateFactory {
    fun newLatLngZoom(target: LatLng, zoom: Float) = CameraUpdate(target, zoom)
}

/** The on/off switches the code sets on the map's settings, by the member it called. */
class UiSettings {
    val switches = mutableMapOf<String, Boolean>()

    fun a(enabled: Boolean) { switches["a"] = enabled }
    fun b(enabled: Boolean) { switches["b"] = enabled }
    fun c(enabled: Boolean) { switches["c"] = enabled }
    fun d(enabled: Boolean) { switches["d"] = enabled }
    fun e(enabled: Boolean) { switches["e"] = enabled }
    fun f(enabled: Boolean) { switches["f"] = enabled }
}

class GoogleMap {
    private val settings = UiSettings()
    private val shownMarkers = mutableListOf<Marker>()
    private var mapClickListener: ((LatLng) -> Unit)? = null
    private var markerClickListener: ((Marker) -> Boolean)? = null

    /** Null until the code first moves the camera. */
    var camera: CameraUpdate? = null
        private set
    /** Left, top, right, bottom in pixels. */
    var padding = listOf(0, 0, 0, 0)
        private set
    var style: MapStyleOptions? = null
        private set
    /** The on/off switches the code sets on the map itself, by the member it called. */
    val switches = mutableMapOf<String, Boolean>()
    val markers: List<Marker> get() = shownMarkers.toList()

    /** Adds a marker built from the options. */
    fun addMarker(options: MarkerOptions): Marker? {
        val position = options.position ?: return null
        val marker = Marker(this, position, options.icon, options.anchorU, options.anchorV)
        shownMarkers += marker
        return marker
    }

    /** Moves the camera (with an animation on a real map). */
    fun animateCamera(update: CameraUpdate) {
        camera = update
    }

    /** Moves the camera at once. */
    fun moveCamera(update: CameraUpdate) {
        camera = update
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        padding = listOf(left, top, right, bottom)
    }

    fun d(): UiSettings = settings

    fun f(enabled: Boolean) { switches["f"] = enabled }

    var isMyLocationEnabled = false

    fun h(style: MapStyleOptions?): Boolean {
        this.style = style
        return style != null
    }

    /** The listener for a tap on the map outside any marker. */
    fun setOnMapClickListener(listener: (LatLng) -> Unit) {
        mapClickListener = listener
    }

    /** The listener returns true when it handled the tap. */
    fun setOnMarkerClickListener(listener: (Marker) -> Boolean) {
        markerClickListener = listener
    }

    /** A user's tap on a marker. */
    fun clickMarker(marker: Marker) {
        markerClickListener?.invoke(marker)
    }

    /** A user's tap on the map at the given place. */
    fun clickMap(latLng: LatLng) {
        mapClickListener?.invoke(latLng)
    }

    internal fun remove(marker: Marker) {
        shownMarkers -= marker
    }
}
