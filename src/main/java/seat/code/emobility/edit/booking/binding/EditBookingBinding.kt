/*
 * Hand-written view binding for the edit-booking layout: it finds its four views once, when it is
 * constructed, and keeps the inflated root.
 */
package seat.code.emobility.edit.booking.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import binding.Binding
import seat.code.emobility.R

class EditBookingBinding private constructor(private val root: View) : Binding {
    /**
     * requireViewById throws at construction if the layout lacks this id, so no field can be left
     * null.
     */
    val editBookingStatus: TextView = root.requireViewById(R.id.edit_booking_status)
    val editBookingWindow: TextView = root.requireViewById(R.id.edit_booking_window)
    val editBookingVehicle: TextView = root.requireViewById(R.id.edit_booking_vehicle)
    val editBookingCancel: Button = root.requireViewById(R.id.edit_booking_cancel)

    override fun getRoot() = root

    companion object {
        /**
         * The constructor is private, so inflate is the only way to get a binding.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            EditBookingBinding(inflater.inflate(R.layout.fragment_edit_booking, parent, attachToParent))
    }
}
