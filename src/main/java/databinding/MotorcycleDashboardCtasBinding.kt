/*
 * Binds the three command buttons (open seat, lock, unlock) inside a view that already exists;
 * bind does not inflate, so the view must already hold all three ids.
 */
package databinding

import android.view.View
import android.widget.Button
import binding.Binding
import motorcycle.R

class MotorcycleDashboardCtasBinding private constructor(private val root: View) : Binding {
    val openSeatCommand: Button = root.requireViewById(R.id.dashboard_open_seat_command)
    val lockCommand: Button = root.requireViewById(R.id.dashboard_lock_command)
    val unlockCommand: Button = root.requireViewById(R.id.dashboard_unlock_command)

    override fun getRoot() = root

    companion object {
        fun bind(view: View) = MotorcycleDashboardCtasBinding(view)
    }
}
