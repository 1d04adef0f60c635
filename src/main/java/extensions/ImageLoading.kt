package extensions

import android.graphics.BitmapFactory
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import java.net.URL
import kotlin.concurrent.thread
import logging.Logger

/**
 * Downloads the picture off the main thread and shows it with corners rounded by cornerRadius dp.
 * A missing URL clears the view; a failed download leaves it as it is.
 */
fun ImageView.loadImage(url: String?, cornerRadius: Int) {
    if (url.isNullOrBlank()) {
        setImageDrawable(null)
        return
    }
    thread {
        val bitmap = runCatching { URL(url).openStream().use(BitmapFactory::decodeStream) }
            .onFailure { Logger.warn("Image $url not loaded: $it") }
            .getOrNull() ?: return@thread
        post {
            val drawable = RoundedBitmapDrawableFactory.create(resources, bitmap)
            drawable.cornerRadius = cornerRadius * resources.displayMetrics.density
            setImageDrawable(drawable)
        }
    }
}
