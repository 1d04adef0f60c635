/*
 * A view binding for the service hours row.
 */
package menu.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.Binding
import menu.R

class ServiceHoursBinding private constructor(private val root: View) : Binding {
    /**
     * The view is found when the binding is built, and a missing id throws then.
     */
    val menuServiceHours: View = root.requireViewById(R.id.menuServiceHours)

    override fun getRoot() = root

    companion object {
        /**
         * This is the only way to create the binding.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ServiceHoursBinding(inflater.inflate(R.layout.service_hours, parent, attachToParent))
    }
}
