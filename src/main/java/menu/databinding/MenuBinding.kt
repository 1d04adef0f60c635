/*
 * A view binding for the menu screen, which holds its list.
 */
package menu.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.Binding
import menu.R

class MenuBinding private constructor(private val root: View) : Binding {
    /**
     * The list view of the menu. requireViewById throws if it is missing from the layout.
     */
    val recyclerView: RecyclerView = root.requireViewById(R.id.recyclerView)

    override fun getRoot() = root

    companion object {
        /**
         * This is the only way to create the binding; the constructor is private.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            MenuBinding(inflater.inflate(R.layout.menu, parent, attachToParent))
    }
}
