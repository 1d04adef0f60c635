/*
 * Extension helpers for GoogleMap that move the camera, center on the last known device location,
 * set padding in dp and add drawable markers. The fallback position and zoom come from the app
 * config. Centering asks the fused location client for its last location. If the result is null or
 * the task fails, it calls centerOnDefault instead. Both paths jump to the target without
 * animation.
 */
package app.map

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.util.TypedValue
import app.config.requireAppConfig
import app.drawable.drawableToBitmap
import app.location.MapPosition
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.Task

/**
 * These values are read once, when this file is first used, so later config changes are not picked
 * up.
 */
private val defaultZoom = requireAppConfig().defaultZoom
private val defaultLatLng = LatLng(
    requireAppConfig().defaultLatitude,
    requireAppConfig().defaultLongitude
)

fun GoogleMap.moveCamera(latLng: LatLng, zoom: Float = 18f, animate: Boolean = true) {
    val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoom)
    if (animate) {
        this.animateCamera(cameraUpdate)
    } else {
        // Member functions take precedence over extensions, so this calls GoogleMap's own
        // moveCamera and not this function.
        this.moveCamera(cameraUpdate)
    }
}

/** Fragt LastLocation ab und zentriert; fällt auf defaultLatLng zurück. */
@SuppressLint("MissingPermission")
fun GoogleMap.centerInLastKnownLocationAndZoom(
    context: Context?,
    zoom: Float
): Task<Location>? {
    // Without a context no location is requested and the camera stays where it is.
    return if (context != null) {
        LocationServices.getFusedLocationProviderClient(context)
            .lastLocation
            .addOnCompleteListener { task ->
                val successful = task.isSuccessful
                if (successful) {
                    val loc = task.result
                    // A successful task can still yield a null location, and that case also uses
                    // the default.
                    loc?.let {
                        moveCamera(it.toLatLng(), zoom, animate = false)
                    } ?: centerOnDefault()
                } else if (!successful) {
                    // Fehler/Abbruch → auf Default zentrieren
                    centerOnDefault()
                }
            }
    } else {
        null
    }
}

fun GoogleMap.centerOnDefault() {
    moveCamera(defaultLatLng, defaultZoom, animate = false)
}

/** dp → px */
private fun dpToPx(context: Context, dp: Float): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        context.resources.displayMetrics
    )

/** Setzt 20 dp Padding links/oben/rechts und [padding] unten */
fun GoogleMap.setPaddingDp(context: Context?, padding: Int): Unit? =
    context?.let {
        // Only the bottom value is taken as raw pixels; the sides are converted, so 20 dp at
        // density 2 gives 40 px.
        val p = dpToPx(it, 20f).toInt()
        this.setPadding(p, p, p, padding)
    }

/** Marker mit Drawable und Anker */
fun GoogleMap.createMarker(
    position: MapPosition,
    drawableRes: Int,
    context: Context,
    markerAnchor: MarkerAnchor
): Marker? {
    // The BOTTOM anchor (0.5, 1) places the icon's bottom centre on the position.
    val options = MarkerOptions()
        .position(LatLng(position.latitude, position.longitude))
        .icon(BitmapDescriptorFactory.fromBitmap(context.drawableToBitmap(drawableRes)))
        .anchor(markerAnchor.horizontal, markerAnchor.vertical)

    return this.addMarker(options)
}
