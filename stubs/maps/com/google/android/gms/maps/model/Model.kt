// Stand-in for the Google Maps model types (no Play services here): positions, marker options, markers, icons and map styles as plain values.
package com.google.android.gms.maps.model

import android.graphics.Bitmap
import com.google.android.gms.maps.GoogleMap

data class LatLng(val latitude: Double, val longitude: Double)

class BitmapDescriptor(val bitmap: Bitmap)

object BitmapDescriptorFactory {
    fun fromBitmap(bitmap: Bitmap) = BitmapDescriptor(bitmap)
}

class MapStyleOptions(val json: String)

/** Builder of a marker: position, icon and anchor (fractions of the icon size). */
class MarkerOptions {
    var position: LatLng? = null
        private set
    var icon: BitmapDescriptor? = null
        private set
    var anchorU = 0.5f
        private set
    var anchorV = 1f
        private set

    fun position(position: LatLng) = apply { this.position = position }

    fun icon(icon: BitmapDescriptor) = apply { this.icon = icon }

    fun anchor(anchorU: Float, anchorV: Float) = apply {
        this.anchorU = anchorU
        this.anchorV = anchorV
    }
}

class Marker internal constructor(
    private val map: GoogleMap,
    var position: LatLng,
    var icon: BitmapDescriptor?,
    val anchorU: Float,
    val anchorV: Float
) {
    fun remove() {
        map.remove(this)
    }
}
