package app.drawable

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Draws the drawable at its intrinsic size (1 px when it has none) into a new bitmap.
 */
fun Context.drawableToBitmap(@DrawableRes drawableRes: Int): Bitmap {
    val drawable = requireNotNull(ContextCompat.getDrawable(this, drawableRes))
    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth.coerceAtLeast(1),
        drawable.intrinsicHeight.coerceAtLeast(1),
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}
