/*
 * Holds the POI sheet's views: the container layout, picture, name, address, two
 * additional-details texts and an action button, each found in poi_sheet when the binding is
 * built.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import binding.Binding
import motorcycle.dashboard.mapsheet.R

class PoiSheetBinding private constructor(private val root: View) : Binding {
    val container: ConstraintLayout = root.requireViewById(R.id.container)
    val picture: ImageView = root.requireViewById(R.id.picture)
    val name: TextView = root.requireViewById(R.id.name)
    val address: TextView = root.requireViewById(R.id.address)
    val additionalDetailsClickable: TextView = root.requireViewById(R.id.additional_details_clickable)
    val additionalDetails: TextView = root.requireViewById(R.id.additional_details)
    val button: Button = root.requireViewById(R.id.button)

    /**
     * Binding gets the root only through this getter; the property itself is private.
     */
    override fun getRoot() = root

    companion object {
        /**
         * When attachToParent is true and parent is non-null, LayoutInflater returns parent
         * itself, so root becomes the parent and the views are searched across it.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            PoiSheetBinding(inflater.inflate(R.layout.poi_sheet, parent, attachToParent))
    }
}
