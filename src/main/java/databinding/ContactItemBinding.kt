/*
 * Wraps an inflated contact_item view and finds its icon and label once, when the binding is
 * built; requireViewById throws if either id is missing from the layout.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import contacts.R

class ContactItemBinding private constructor(val root: View) {
    val icon: ImageView = root.requireViewById(R.id.contactIcon)
    val label: TextView = root.requireViewById(R.id.contactLabel)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ContactItemBinding(inflater.inflate(R.layout.contact_item, parent, attachToParent))
    }
}
