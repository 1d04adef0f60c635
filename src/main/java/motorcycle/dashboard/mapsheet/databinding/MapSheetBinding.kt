/*
 * A view binding for the map sheet and its vehicle button.
 */
package motorcycle.dashboard.mapsheet.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import binding.Binding
import motorcycle.dashboard.mapsheet.R

class MapSheetBinding private constructor(private val root: View) : Binding {
    /**
     * requireViewById throws if the layout has no view with this id.
     */
    val vehicleButton: Button = root.requireViewById(R.id.vehicle_button)

    override fun getRoot() = root

    companion object {
        /**
         * The constructor is private, so this is the only way in. If attachToParent is true and a
         * parent is given, LayoutInflater returns the parent as the root.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            MapSheetBinding(inflater.inflate(R.layout.map_sheet, parent, attachToParent))
    }
}
