/*
 * A view binding for the app version row.
 */
package menu.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import binding.Binding
import menu.R

/**
 * Build it with inflate; the constructor is private.
 */
class AppVersionBinding private constructor(private val root: View) : Binding {
    val appVersionText: TextView = root.requireViewById(R.id.appVersionText)

    override fun getRoot() = root

    companion object {
        /**
         * If attachToParent is true and a parent is given, LayoutInflater returns the parent, so
         * the view lookup searches the parent.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            AppVersionBinding(inflater.inflate(R.layout.app_version, parent, attachToParent))
    }
}
