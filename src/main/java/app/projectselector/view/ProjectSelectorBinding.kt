/*
 * View binding of the project selector layout. inflate() creates the view tree, and the
 * constructor looks up the four views once.
 */
package app.projectselector.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import binding.Binding
import resources.R

/**
 * The constructor is private, so instances come only from inflate().
 */
class ProjectSelectorBinding private constructor(private val root: View) : Binding {
    /**
     * requireViewById throws if the layout has no such id, so a missing view fails when the
     * binding is built rather than on first use.
     */
    val projectCodeInput: EditText = root.requireViewById(R.id.projectCodeInput)
    val projectCodeSubmit: Button = root.requireViewById(R.id.projectCodeSubmit)
    val projectSelectorLoading: View = root.requireViewById(R.id.projectSelectorLoading)
    val projectSelectorMessage: TextView = root.requireViewById(R.id.projectSelectorMessage)

    override fun getRoot() = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ProjectSelectorBinding(inflater.inflate(R.layout.fragment_project_selector, parent, attachToParent))
    }
}
