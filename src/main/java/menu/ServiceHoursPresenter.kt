/*
 * Handles a tap on the service-hours menu entry by tracking the tap first, then navigating to the
 * service hours route and dismissing the menu. Navigation and dismissal are skipped when no view
 * is attached.
 */
package menu

import app.analytics.event.UserTapsOnEvent
import navigation.NavigationRoute
import app.navigation.routes.serviceHoursRoute
import app.ui.LifecycleOwner
import lifecycle.LifecyclePresenter
import tracking.Tracker

class MenuServiceHoursPresenter(
    private val tracker: Tracker
) : LifecyclePresenter<MenuServiceHoursPresenter.ServiceHoursView>() {

    interface ServiceHoursView : LifecycleOwner {
        fun showContent(route: (String) -> NavigationRoute)
        fun dismiss()
    }

    fun onServiceHoursClicked() {
        tracker.track(UserTapsOnEvent("Hamburger Menu", "Service Hours"))
        view?.showContent(serviceHoursRoute)
        view?.dismiss()
    }

    companion object
}
