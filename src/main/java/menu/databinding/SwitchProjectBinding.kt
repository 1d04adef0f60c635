/*
 * A view binding for the switch project row.
 */
package menu.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import binding.Binding
import menu.R

class SwitchProjectBinding private constructor(private val root: View) : Binding {
    /**
     * This is a TextView, so the row's text can be set from code.
     */
    val menuSwitchProject: TextView = root.requireViewById(R.id.menuSwitchProject)

    override fun getRoot() = root

    companion object {
        /**
         * If attachToParent is true and a parent is given, the root is the parent.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            SwitchProjectBinding(inflater.inflate(R.layout.switch_project, parent, attachToParent))
    }
}
