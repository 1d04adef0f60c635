/*
 * A view binding for the notifications row.
 */
package menu.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.Binding
import menu.R

class NotificationsBinding private constructor(private val root: View) : Binding {
    /**
     * requireViewById throws if the layout lacks this id.
     */
    val notifications: View = root.requireViewById(R.id.notifications)

    override fun getRoot() = root

    companion object {
        /**
         * Use this factory; the constructor is private.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            NotificationsBinding(inflater.inflate(R.layout.notifications, parent, attachToParent))
    }
}
