package binding

import android.view.View

/**
 * A view binding: the root view of an inflated layout, with its views as properties. The
 * binding classes of the screens implement it.
 */
interface Binding {
    fun getRoot(): View
}
