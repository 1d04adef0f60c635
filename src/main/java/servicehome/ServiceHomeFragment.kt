package servicehome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.base.LazyBindingFragment
import fragments.FragmentTags
import rootbinding.ServiceHomeBinding
import rootresources.R
import vehicle.map.MotorcycleMapSheetFragment

/**
 * The selected service's home: the map sheet.
 */
class ServiceHomeFragment : LazyBindingFragment<ServiceHomeBinding>(R.layout.service_home) {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ServiceHomeBinding =
        ServiceHomeBinding.inflate(inflater, container, false)

    override fun setupContent(savedInstanceState: Bundle?) {}

    override fun loadData() {
        showMapSheet()
    }

    private fun showMapSheet() {
        if (isAdded) {
            FragmentTags.showFragment(
                childFragmentManager,
                R.id.service_home_container,
                // The vehicle button leads to the motorcycle dashboard, which is not built yet.
                MotorcycleMapSheetFragment.create(onVehicleVisualizationSelected = {})
            )
        }
    }

    companion object {
        fun create() = ServiceHomeFragment()
    }
}
