/*
 * A bottom sheet that lists ServiceSelectorPresenter's services as TextView rows and forwards a
 * row's click to the presenter. The presenter's close dismisses it.
 */
package serviceselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.model.UserService
import app.ui.base.BindingBottomSheetFragment
import app.ui.base.setThrottledClickListener
import org.kodein.di.instance
import rootbinding.ServiceSelectorBinding
import rootinjection.rootDi
import rootresources.R

class ServiceSelectorSheet : BindingBottomSheetFragment<ServiceSelectorBinding>(), ServiceSelectorPresenter.View {

    private val presenter: ServiceSelectorPresenter by rootDi.instance()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ServiceSelectorBinding =
        ServiceSelectorBinding.inflate(inflater, container, false)

    override fun setupContent(savedInstanceState: Bundle?) {
        // The second argument is true only when there is no saved state, which tells the presenter
        // whether this is a fresh sheet.
        presenter.attachView(this, savedInstanceState == null)
    }

    override fun showServices(services: List<UserService>) {
        val list = binding.serviceSelectorList
        // Rows are rebuilt from scratch on each emission, so old rows never remain beside new
        // ones.
        list.removeAllViews()
        services.forEach { service ->
            val row = LayoutInflater.from(list.context)
                .inflate(R.layout.service_selector_item, list, false) as TextView
            row.text = service.name
            // The throttled listener limits how often taps on a row reach onServiceClicked.
            row.setThrottledClickListener { presenter.onServiceClicked(service) }
            list.addView(row)
        }
    }

    override fun close() {
        dismiss()
    }

    companion object {
        fun create() = ServiceSelectorSheet()
    }
}
