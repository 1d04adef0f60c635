/*
 * Binds the notifications screen: the toolbar, the list, and two nested bindings for the empty and
 * loading views, all built from fragment_notifications when inflate runs.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import binding.Binding
import loading.LoadingView
import resources.R

class NotificationsBinding private constructor(@get:JvmName("root") val root: View) : Binding {
    val toolbar: Toolbar = root.requireViewById(R.id.toolbar)
    val notifications: RecyclerView = root.requireViewById(R.id.notifications)
    val emptyView = EmptyViewBinding(root.requireViewById(R.id.notifications_empty_view))
    val loadingView = LoadingViewBinding(root.requireViewById(R.id.notifications_loading_view))

    override fun getRoot() = root

    /**
     * Only wraps the empty view; it looks up no children.
     */
    class EmptyViewBinding(val root: View)

    class LoadingViewBinding(val root: View) {
        /**
         * Searched from the loading view's own root, so this id must sit inside
         * notifications_loading_view.
         */
        val loading: LoadingView = root.requireViewById(R.id.notifications_loading)
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            NotificationsBinding(inflater.inflate(R.layout.fragment_notifications, parent, attachToParent))
    }
}
