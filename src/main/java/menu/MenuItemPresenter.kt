/*
 * Sends the view to the help route and then dismisses it; both calls are skipped when no view is
 * attached.
 */
package menu

import navigation.NavigationRoute
import app.navigation.routes.helpRoute
import app.ui.LifecycleOwner
import lifecycle.LifecyclePresenter

class MenuItemPresenter : LifecyclePresenter<MenuItemPresenter.MenuItemView>() {

    interface MenuItemView : LifecycleOwner {
        fun showMenuAction(route: (String) -> NavigationRoute)
        fun dismiss()
    }

    fun showHelp() {
        view?.showMenuAction(helpRoute)
        view?.dismiss()
    }
}
