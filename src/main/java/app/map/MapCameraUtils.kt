package app.map

import ac.e_2
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.util.TypedValue
import app.config.requireAppConfig
import app.drawable.drawableToBitmap
import app.location.MapPosition
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import gc.g_2
import yb.c_2

/**
 * Read once when this file's top-level values are first initialised; later config changes are not
 * picked up.
 */
private val defaultZoom = requireAppConfig().defaultZoom
private val defaultLatLng = LatLng(
    requireAppConfig().defaultLatitude,
    requireAppConfig().defaultLongitude
)

/**
 * zoom defaults to 18, not to the configured defaultZoom that centerOnDefault uses.
 */
fun c_2.moveCamera(latLng: LatLng, zoom: Float = 18f, animate: Boolean = true) {
    val cameraUpdate = yb.b_2.a(latLng, zoom)
    if (animate) {
        this.b(cameraUpdate)
    } else {
        if (!animate) this.e(cameraUpdate)
    }
}

/** Fragt LastLocation ab und zentriert; fällt auf defaultLatLng zurück. */
@SuppressLint("MissingPermission")
fun c_2.centerInLastKnownLocationAndZoom(
    context: Context?,
    zoom: Float
): g_2<Location>? {
    // Without a context no lookup starts and null is returned, so the camera stays where it was.
    return if (context != null) {
        LocationServices.getFusedLocationProviderClient(context)
            .k()
            .b { task ->
                val successful = task.n()
                // A successful task with no known location also falls back to the default
                // position.
                if (successful) {
                    val loc = task.j()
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

fun c_2.centerOnDefault() {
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
fun c_2.setPaddingDp(context: Context?, padding: Int): Unit? =
    context?.let {
        // Only the three 20 dp sides are converted, e.g. 40 px at density 2.0; the bottom value is
        // passed unconverted.
        val p = dpToPx(it, 20f).toInt()
        this.p(p, p, p, padding)
    }

/** Marker mit Drawable und Anker */
fun c_2.createMarker(
    position: MapPosition,
    drawableRes: Int,
    context: Context,
    markerAnchor: MarkerAnchor
): ac.d_2? {
    // With BOTTOM the icon's bottom centre sits on the position, suiting pin-shaped drawables.
    val options = e_2()
        .e0(LatLng(position.latitude, position.longitude))
        .a0(ac.b_2.a(context.drawableToBitmap(drawableRes)))
        .e(markerAnchor.horizontal, markerAnchor.vertical)

    return this.a(options)
}
