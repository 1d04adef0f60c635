/*
 * A view binding for the contact support row.
 */
package menu.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.Binding
import menu.R

class ContactSupportBinding private constructor(private val root: View) : Binding {
    /**
     * requireViewById throws if the layout has no view with this id.
     */
    val contactSupport: View = root.requireViewById(R.id.contactSupport)

    override fun getRoot() = root

    companion object {
        /**
         * Use this instead of the private constructor.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ContactSupportBinding(inflater.inflate(R.layout.d_rv_contact_support, parent, attachToParent))
    }
}
