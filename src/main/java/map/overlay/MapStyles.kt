package map.overlay

import android.content.Context
import androidx.annotation.RawRes
import com.google.android.gms.maps.model.MapStyleOptions

object MapStyles {
    /**
     * The style is the JSON text of the raw resource.
     */
    fun fromRawResource(context: Context, @RawRes styleRes: Int): MapStyleOptions =
        MapStyleOptions(context.resources.openRawResource(styleRes).bufferedReader().use { it.readText() })
}
