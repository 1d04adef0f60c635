package menu

import app.analytics.event.UserTapsOnEvent
import navigation.NavigationRoute
import app.navigation.routes.getServiceHoursRoute
import app.ui.LifecycleOwner
import lifecycle.LifecyclePresenter
import tracking.Tracker

class ServiceHoursPresenter(
    private val tracker: Tracker
) : LifecyclePresenter<ServiceHoursPresenter.ServiceHoursView>() {

    interface ServiceHoursView : LifecycleOwner {
        fun showContent(route: (String) -> NavigationRoute)
        fun dismiss()
    }

    fun onServiceHoursClicked() {
        // The tap is tracked first, directly via tracker.track, so it is recorded even when no
        // view is bound.
        tracker.track(UserTapsOnEvent("Hamburger Menu", "Service Hours"))
        view?.showContent(getServiceHoursRoute())
        view?.dismiss()
    }

    companion object
}
