/*
 * Supplies the two POI marker icons. Each icon is turned from a drawable into a bitmap descriptor
 * on first request.
 */
package map.icons

import android.content.Context
import app.drawable.drawableToBitmap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import motorcycle.dashboard.mapsheet.R

/**
 * The two POI marker icons, drawn once each.
 */
class PoiIconProvider(private val context: Context) {
    /**
     * Because this is lazy, the bitmap is made only once. Later calls reuse the same descriptor.
     */
    private val unselected by lazy { BitmapDescriptorFactory.fromBitmap(context.drawableToBitmap(R.drawable.poi_marker)) }
    private val selected by lazy { BitmapDescriptorFactory.fromBitmap(context.drawableToBitmap(R.drawable.poi_marker_selected)) }

    /**
     * This only picks between the two cached icons.
     */
    fun icon(isSelected: Boolean): BitmapDescriptor = if (isSelected) selected else unselected
}
