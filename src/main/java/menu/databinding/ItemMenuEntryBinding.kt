/*
 * A view binding for one row of the remote menu.
 */
package menu.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import binding.Binding
import menu.R

class ItemMenuEntryBinding private constructor(private val root: View) : Binding {
    /**
     * MenuAdapter writes the entry's label into this view and puts the click on it.
     */
    val menuEntryLabel: TextView = root.requireViewById(R.id.menuEntryLabel)

    override fun getRoot() = root

    companion object {
        /**
         * The adapter passes false, leaving RecyclerView to attach the row.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemMenuEntryBinding(inflater.inflate(R.layout.item_menu_entry, parent, attachToParent))
    }
}
