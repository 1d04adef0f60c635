package servicehome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.base.LazyBindingFragment
import rootbinding.ServiceHomeBinding
import rootresources.R

/**
 * The selected service's home.
 */
class ServiceHomeFragment : LazyBindingFragment<ServiceHomeBinding>(R.layout.service_home) {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ServiceHomeBinding =
        ServiceHomeBinding.inflate(inflater, container, false)

    override fun setupContent(savedInstanceState: Bundle?) {}

    override fun loadData() {}

    companion object {
        fun create() = ServiceHomeFragment()
    }
}
