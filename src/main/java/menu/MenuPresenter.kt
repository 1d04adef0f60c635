/*
 * Loads the menu entries from the remote menu configuration each time a view binds and passes them
 * to the view. A failed load is only logged, so the view keeps whatever list it already shows. The
 * two open methods dismiss the menu before navigating to the URL, either inside the app or
 * externally.
 */
package menu

import app.auth.request.MenuConfigurationUseCase
import navigation.NavigationRoute
import app.navigation.routes.navigateToUrlRoute
import app.navigation.routes.webviewRoute
import app.ui.LifecycleOwner
import lifecycle.LifecyclePresenter
import logging.Logger
import menuconfig.MenuEntry
import remoteconfig.ConfigError
import result.Result

class MenuPresenter(
    private val getMenuConfigurationUseCase: MenuConfigurationUseCase
) : LifecyclePresenter<MenuPresenter.MenuView>() {

    /**
     * Loads the menu on every binding: a fragment restored from saved state starts with an empty
     * list too.
     */
    override fun onViewBound(isFirstBinding: Boolean) {
        prepareMenu()
    }

    private fun prepareMenu() {
        perform {
            // A ConfigError produces only a log line and no view call, so the user sees no error
            // state.
            when (val result = getMenuConfiguration()) {
                is Result.Failure -> Logger.error("Error to render menu with remote configuration")
                is Result.Success -> {
                    view?.showMenuItems(result.value)
                }
            }
        }
    }

    private suspend fun getMenuConfiguration(): Result<ConfigError, List<MenuEntry>> {
        return await {
            getMenuConfigurationUseCase()
        }
    }

    /**
     * Opens the URL inside the app through webviewRoute, whereas openExternalLink builds
     * navigateToUrlRoute for the same string.
     */
    fun openUrl(url: String) {
        view?.dismiss()
        view?.showContent(webviewRoute(url))
    }

    fun openExternalLink(url: String) {
        view?.dismiss()
        view?.showContent(navigateToUrlRoute(url))
    }

    interface MenuView : LifecycleOwner {
        fun showContent(route: (String) -> NavigationRoute)
        fun dismiss()
        fun showMenuItems(interactionPoints: List<MenuEntry>)
    }
}
