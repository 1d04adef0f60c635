/*
 * Registers a data observer on the adapter that swaps the list and the empty view, then returns
 * the adapter for chaining.
 */
package extensions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import views.gone
import views.visible

/**
 * Shows emptyView instead of the list whenever the adapter's data changes to no items.
 */
fun <A : RecyclerView.Adapter<*>> A.withEmptyView(recycler: RecyclerView, emptyView: View): A {
    // Only change, insert and remove notifications are observed; nothing runs at registration, so
    // the views keep their current visibility until the first notification.
    registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = update()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = update()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = update()

        private fun update() {
            if (itemCount == 0) {
                recycler.gone()
                emptyView.visible()
            } else {
                emptyView.gone()
                recycler.visible()
            }
        }
    })
    return this
}
