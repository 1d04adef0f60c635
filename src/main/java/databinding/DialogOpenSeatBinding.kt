/*
 * Holds the open-seat dialog's toggle and done button, looked up once from the view that inflate
 * builds from dialog_open_seat.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import binding.Binding
import motorcycle.R

class DialogOpenSeatBinding private constructor(private val root: View) : Binding {
    val toggle: CompoundButton = root.requireViewById(R.id.dialog_open_seat_toggle)
    val done: Button = root.requireViewById(R.id.dialog_open_seat_done)

    /**
     * Binding reaches the inflated view only through this getter, since the root property is
     * private.
     */
    override fun getRoot() = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            DialogOpenSeatBinding(inflater.inflate(R.layout.dialog_open_seat, parent, attachToParent))
    }
}
