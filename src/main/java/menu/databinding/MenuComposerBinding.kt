/*
 * A view binding for the composed menu screen, with its dividers and version slot.
 */
package menu.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.Binding
import menu.R

class MenuComposerBinding private constructor(private val root: View) : Binding {
    /**
     * Each of the three views is looked up when the binding is made. Any missing id throws right
     * away.
     */
    val divider: View = root.requireViewById(R.id.divider)
    val dividerSwitchProject: View = root.requireViewById(R.id.dividerSwitchProject)
    val appVersion: View = root.requireViewById(R.id.appVersion)

    override fun getRoot() = root

    companion object {
        /**
         * If attachToParent is true and a parent is given, the root becomes the parent.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            MenuComposerBinding(inflater.inflate(R.layout.d_rv_menu_composer, parent, attachToParent))
    }
}
