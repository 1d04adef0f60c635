/*
 * A view binding for the help row.
 */
package menu.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.Binding
import menu.R

class MenuHelpBinding private constructor(private val root: View) : Binding {
    /**
     * MenuItemFragment sends clicks on this view to its presenter.
     */
    val menuHelp: View = root.requireViewById(R.id.menuHelp)

    override fun getRoot() = root

    companion object {
        /**
         * MenuItemFragment passes attachToParent as false.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            MenuHelpBinding(inflater.inflate(R.layout.menu_help, parent, attachToParent))
    }
}
