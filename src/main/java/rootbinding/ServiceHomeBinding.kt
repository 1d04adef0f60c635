/*
 * Wraps the inflated service home layout as a Binding; it resolves no child views and only exposes
 * the root.
 */
package rootbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.Binding
import rootresources.R

class ServiceHomeBinding private constructor(private val root: View) : Binding {
    override fun getRoot() = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ServiceHomeBinding(inflater.inflate(R.layout.service_home, parent, attachToParent))
    }
}
