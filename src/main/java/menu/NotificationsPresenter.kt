/*
 * Handles a tap on the notifications menu entry: it navigates to the notifications route, records
 * a tap event and then dismisses the menu.
 */
package menu

import app.analytics.event.UserTapsOnEvent
import navigation.NavigationRoute
import app.navigation.routes.getNotificationsRoute
import app.ui.LifecycleOwner
import lifecycle.LifecyclePresenter
import tracking.Tracker

class MenuNotificationsPresenter(
    private val tracker: Tracker
) : LifecyclePresenter<MenuNotificationsPresenter.NotificationsView>() {

    interface NotificationsView : LifecycleOwner {
        fun showMenuAction(route: (String) -> NavigationRoute)
        fun dismiss()
    }

    private fun trackNotificationsOpened() {
        tracker.track(UserTapsOnEvent("Hamburger Menu", "Notifications"))
    }

    fun onNotificationsClicked() {
        // The route comes from calling getNotificationsRoute, whereas the other menu presenters
        // pass a route value directly.
        view?.showMenuAction(getNotificationsRoute())
        trackNotificationsOpened()
        view?.dismiss()
    }

    companion object
}
