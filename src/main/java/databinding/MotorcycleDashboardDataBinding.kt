/*
 * Binds the dashboard's data readouts inside an existing view: battery, CO2, distance and range
 * texts, an indicator image and a MaskView gauge. bind only wraps the view and throws if any of
 * the six ids is absent.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import binding.Binding
import motorcycle.R
import seat.code.android.core.ui.widget.MaskView

class MotorcycleDashboardDataBinding private constructor(private val root: View) : Binding {
    val batteryPercent: TextView = root.requireViewById(R.id.dashboard_battery_percent)
    val co2Saved: TextView = root.requireViewById(R.id.dashboard_co2_saved)
    val distanceText: TextView = root.requireViewById(R.id.dashboard_distance_text)
    val rangeText: TextView = root.requireViewById(R.id.dashboard_range_text)
    val indicator: ImageView = root.requireViewById(R.id.dashboard_indicator)
    val gauge: MaskView = root.requireViewById(R.id.dashboard_gauge)

    override fun getRoot() = root

    companion object {
        fun bind(view: View) = MotorcycleDashboardDataBinding(view)
    }
}
