/*
 * Wraps an inflated item_project view and exposes its one text view; it does not implement Binding
 * and keeps root as a public property.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import menu.R

class ItemProjectBinding private constructor(val root: View) {
    val codeText: TextView = root.requireViewById(R.id.codeText)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemProjectBinding(inflater.inflate(R.layout.item_project, parent, attachToParent))
    }
}
