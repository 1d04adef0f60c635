package loading

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * A spinning indicator that runs between start and stop.
 */
class LoadingView(context: Context, attrs: AttributeSet? = null) : ProgressBar(context, attrs) {

    init {
        isIndeterminate = true
        visibility = GONE
    }

    fun start() {
        visibility = VISIBLE
    }

    fun stop() {
        visibility = GONE
    }
}
