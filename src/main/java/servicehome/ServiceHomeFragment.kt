/*
 * Puts the motorcycle map sheet into service_home_container when data loads. When the sheet asks
 * for the vehicle visualization, the dashboard is shown instead. That switch is one back-stack
 * transaction that hides the sheet and adds the dashboard, so popping the stack shows the sheet
 * again.
 */
package servicehome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.base.LazyBindingFragment
import fragments.FragmentTags
import motorcycle.dashboard.view.MotorcycleDashboardFragment
import rootbinding.ServiceHomeBinding
import rootresources.R
import vehicle.map.MotorcycleMapSheetFragment

/**
 * The selected service's home: the map sheet.
 */
class ServiceHomeFragment : LazyBindingFragment<ServiceHomeBinding>(R.layout.service_home) {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ServiceHomeBinding =
        ServiceHomeBinding.inflate(inflater, container, false)

    /**
     * Nothing is set up here; the only content is the map sheet added in loadData.
     */
    override fun setupContent(savedInstanceState: Bundle?) {}

    override fun loadData() {
        showMapSheet()
    }

    private fun showMapSheet() {
        // childFragmentManager is used only while the fragment is added, so a late call does
        // nothing.
        if (isAdded) {
            FragmentTags.showFragment(
                childFragmentManager,
                R.id.service_home_container,
                MotorcycleMapSheetFragment.create(onVehicleVisualizationSelected = ::showDashboard)
            )
        }
    }

    /**
     * The vehicle view: the dashboard over the map sheet, which stays to take the motorcycle's
     * location; the dashboard's map button goes back to it.
     */
    private fun showDashboard() {
        // The sheet is found by its FragmentTags tag. Without it there is nothing to hide or to
        // feed locations to, so the method returns.
        val mapSheet = childFragmentManager.findFragmentByTag(
            FragmentTags.tagFor(MotorcycleMapSheetFragment::class)
        ) as? MotorcycleMapSheetFragment ?: return
        val dashboard = MotorcycleDashboardFragment.create(
            onLocationChange = mapSheet::onLocationChanged,
            onMapSelected = { childFragmentManager.popBackStack() }
        )
        // Hiding rather than replacing keeps the sheet alive to receive onLocationChanged.
        // addToBackStack lets the dashboard's popBackStack undo both the hide and the add.
        childFragmentManager.beginTransaction()
            .hide(mapSheet)
            .add(R.id.service_home_container, dashboard, FragmentTags.tagFor(MotorcycleDashboardFragment::class))
            .addToBackStack(null)
            .commit()
    }

    companion object {
        fun create() = ServiceHomeFragment()
    }
}
