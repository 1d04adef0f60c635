package seat.code.emobility.selbetec.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.LazyBindingFragment
import app.ui.base.setThrottledClickListener
import app.errorreport.exceptionReport
import fragments.FragmentTags
import logging.Logger
import org.kodein.di.instance
import rootbinding.MainServiceBinding
import rootinjection.rootDi
import rootresources.R
import selbetec.presentation.MainServiceComposerPresenter
import servicehome.ServiceHomeFragment
import serviceselector.ServiceSelectorSheet
import ui.main.MainPresenter
import ui.main.openAppNotificationSettings
import ui.main.registerNotificationPermissionRequest
import ui.main.showNotificationPermissionError
import ui.main.showNotificationPermissionRationale

class MainServiceFragment : LazyBindingFragment<MainServiceBinding>(R.layout.fragment_main_service), MainServiceComposerPresenter.View,
    MainPresenter.MainView {

    private val presenter: MainServiceComposerPresenter by rootDi.instance()
    private val mainPresenter: MainPresenter by rootDi.instance()
    private val requestNotificationPermission = registerNotificationPermissionRequest(
        onGranted = { mainPresenter.onGranted() },
        onDenied = { mainPresenter.onDenied() }
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MainServiceBinding =
        MainServiceBinding.inflate(inflater, container, false)

    override fun hideSelectedServiceView() {
        binding.serviceSelector.visibility = View.GONE
    }

    override fun showSelectedServiceView() {
        binding.serviceSelector.visibility = View.VISIBLE
    }

    /**
     * The isAdded guard keeps childFragmentManager from being read while detached, where it
     * throws. Nothing happens if no sheet with this tag is showing or the found fragment is
     * another type.
     */
    override fun hideServiceSelectorSheetView() {
        if(isAdded) {
            childFragmentManager.findFragmentByTag(
                FragmentTags.tagFor(ServiceSelectorSheet::class)
            )?.let {
                (it as? ServiceSelectorSheet)?.dismiss()
            }
        }
    }

    override fun showSelectedServiceName(serviceName: String) {
        binding.serviceSelector.text = serviceName
    }

    /**
     * Showing the sheet can throw, for example after state has been saved. The failure is logged
     * and reported instead of crashing, so the sheet just does not appear.
     */
    override fun openServiceSelectorSheet() {
        runCatching {
            ServiceSelectorSheet.create().show(childFragmentManager, FragmentTags.tagFor(ServiceSelectorSheet::class))
        }.onFailure {
            Logger.error(it.toString())
            exceptionReport.recordException(it)
        }
    }

    override fun setupViews() {
        binding.serviceSelector.setThrottledClickListener {
            presenter.onServiceSelected()
        }
    }

    /**
     * The flag is true only on a first start and false when restored from saved state.
     */
    override fun setupContent(savedInstanceState: Bundle?) {
        presenter.attachView(this, savedInstanceState == null)
        mainPresenter.attachView(this, savedInstanceState == null)
    }

    override fun showNotificationRationale() {
        showNotificationPermissionRationale { mainPresenter.onRationaleConfirmed() }
    }

    override fun openAppSettings() {
        openAppNotificationSettings()
    }

    override fun requestPermissions() {
        requestNotificationPermission()
    }

    override fun showError() {
        showNotificationPermissionError { mainPresenter.onSettingsRequested() }
    }

    override fun loadData() {
        showSelectorFragment()
    }

    /**
     * Each call puts a new ServiceHomeFragment in service_fragment, dropping any previous one.
     * Skipped while detached.
     */
    private fun showSelectorFragment() {
        if (isAdded) {
            FragmentTags.showFragment(
                childFragmentManager,
                R.id.service_fragment,
                ServiceHomeFragment.create()
            )
        }
    }

    companion object {
        fun create() = MainServiceFragment()
    }

}
