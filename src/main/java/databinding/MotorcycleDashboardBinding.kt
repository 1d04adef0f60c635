/*
 * Gives the dashboard screen eight views from motorcycle_dashboard: status texts, the picture, the
 * refresh, pairing and map buttons, and the pairing group. Each is looked up once, when inflate
 * builds the binding.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import binding.Binding
import motorcycle.R

class MotorcycleDashboardBinding private constructor(private val root: View) : Binding {
    val offline: TextView = root.requireViewById(R.id.dashboard_offline)
    val lastUpdate: TextView = root.requireViewById(R.id.dashboard_last_update)
    val picture: ImageView = root.requireViewById(R.id.dashboard_picture)
    val refresh: Button = root.requireViewById(R.id.dashboard_refresh)
    val pairVehicle: Button = root.requireViewById(R.id.dashboard_pair_vehicle)
    val mapButton: Button = root.requireViewById(R.id.dashboard_map_button)
    /**
     * Typed only as View, so callers can change its visibility or layout but get no
     * widget-specific methods.
     */
    val pairVehicleGroup: View = root.requireViewById(R.id.dashboard_pair_vehicle_group)
    val noNetwork: TextView = root.requireViewById(R.id.dashboard_no_network)

    override fun getRoot() = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            MotorcycleDashboardBinding(inflater.inflate(R.layout.motorcycle_dashboard, parent, attachToParent))
    }
}
