/*
 * A view binding for the signed-in row.
 */
package menu.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import binding.Binding
import menu.R

class MenuLoggedInBinding private constructor(private val root: View) : Binding {
    /**
     * This is a TextView, unlike most row bindings here, which expose a plain View.
     */
    val menuLoggedIn: TextView = root.requireViewById(R.id.menuLoggedIn)

    override fun getRoot() = root

    companion object {
        /**
         * This is the only way to create the binding.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            MenuLoggedInBinding(inflater.inflate(R.layout.menu_logged_in, parent, attachToParent))
    }
}
