/*
 * Handles the login row by opening sign-in and then closing the menu.
 */
package menu.presentation

import app.navigation.routes.signInRoute
import app.ui.LifecycleOwner
import lifecycle.LifecyclePresenter
import navigation.NavigationRoute

class LoginPresenter : LifecyclePresenter<LoginPresenter.LoginView>() {

    /**
     * A view that owns a lifecycle, so the presenter can follow it.
     */
    interface LoginView : LifecycleOwner {
        fun showContent(command: (String) -> NavigationRoute)
        fun dismiss()
    }

    /**
     * The login row opens sign-in, then closes the menu.
     */
    fun showLogin() {
        // The calls use view?, so both do nothing once the view has detached.
        view?.showContent(signInRoute)
        view?.dismiss()
    }
}
