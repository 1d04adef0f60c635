/*
 * A view binding for the account row.
 */
package menu.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.Binding
import menu.R

class MenuAccountBinding private constructor(private val root: View) : Binding {
    /**
     * MenuAccountFragment sets its throttled click on this view.
     */
    val menuAccount: View = root.requireViewById(R.id.menuAccount)

    override fun getRoot() = root

    companion object {
        /**
         * MenuAccountFragment inflates it with attachToParent false.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            MenuAccountBinding(inflater.inflate(R.layout.menu_account, parent, attachToParent))
    }
}
