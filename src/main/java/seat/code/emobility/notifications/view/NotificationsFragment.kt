/*
 * Shows a paged list of notifications in a RecyclerView, with a loading overlay and an empty view,
 * and is driven by a NotificationsPresenter taken from the notificationsDi container. The fragment
 * first builds the list and then attaches itself to the presenter as its view. After that, the
 * presenter calls back into showLoading, hideLoading, showNotifications, showError and close.
 * Scrolling asks for further pages through onNextPage. Toolbar navigation and the back button both
 * go to onCloseClicked, and close() finishes the host activity.
 */
package seat.code.emobility.notifications.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import navigation.BackPressHandler
import app.ui.base.BindingFragment
import databinding.NotificationsBinding
import extensions.finish
import extensions.showGenericErrorSnackBar
import extensions.withEmptyView
import injection.notificationsDi
import notificationmodel.Notification
import org.kodein.di.instance
import pagination.onScrollListener
import resources.R
import notifications.presentation.NotificationsPresenter
import ui.notifications.NotificationAdapter
import views.gone
import views.invisible
import views.visible

class NotificationsFragment :
    BindingFragment<NotificationsBinding>(R.layout.fragment_notifications),
    NotificationsPresenter.NotificationsView, BackPressHandler {

    companion object {
        fun create(): NotificationsFragment = NotificationsFragment()
    }

    /**
     * Kodein's by instance() delegate resolves the presenter on first access, which happens when
     * setupContent calls attachView.
     */
    private val presenter: NotificationsPresenter by notificationsDi().instance()

    /**
     * Assigned in setUpNotificationList, which setupContent runs before attachView, so presenter
     * callbacks into showNotifications find it initialised.
     */
    private lateinit var adapter: NotificationAdapter

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NotificationsBinding =
        NotificationsBinding.inflate(inflater, container, false)

    override fun setupViews() {
        binding.toolbar.setNavigationOnClickListener(::onNavigationClicked)
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        setUpNotificationList()

        // The presenter shows the loader and loads the first page; on a fresh start
        // (savedInstanceState is null) it also tracks the screen view.
        presenter.attachView(this, firstTime = savedInstanceState == null)
    }

    override fun showNotifications(list: List<Notification>) {
        adapter.addNotifications(list)
    }

    override fun showLoading() {
        // The animation starts before the overlay appears, and hideLoading reverses this order by
        // hiding the overlay before stopping it.
        with(binding) {
            loadingView.loading.start()
            loadingView.root.visible()
        }
    }

    override fun hideLoading() {
        with(binding) {
            loadingView.root.gone()
            loadingView.loading.stop()
        }
    }

    override fun close() = finish()

    override fun showError() = showGenericErrorSnackBar()

    private fun setUpNotificationList() {
        adapter = NotificationAdapter().withEmptyView(binding.notifications, binding.emptyView.root)

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.notifications.layoutManager = layoutManager
        // Scrolling forwards the value from onScrollListener to presenter.onNextPage.
        binding.notifications.addOnScrollListener(onScrollListener(layoutManager) { presenter.onNextPage(it) })
        binding.notifications.adapter = adapter

        // Invisible rather than gone, so the empty view keeps its layout space while hidden at
        // setup.
        binding.emptyView.root.invisible()
    }

    private fun onNavigationClicked(view: View) {
        presenter.onCloseClicked()
    }

    /**
     * Returning true consumes the back press. Like the toolbar navigation, it only calls
     * presenter.onCloseClicked.
     */
    override fun onBackPressed(): Boolean {
        presenter.onCloseClicked()

        return true
    }
}
