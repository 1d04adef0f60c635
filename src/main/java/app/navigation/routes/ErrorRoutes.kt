package app.navigation.routes

import app.config.requireAppConfig
import navigation.DeepLink
import navigation.NavigationRoute

/**
 * The screen to open when the app could not start: the launcher again, as the only screen.
 */
object ErrorRoutes {
    fun create(): (String) -> NavigationRoute = { scheme ->
        NavigationRoute(
            DeepLink.Builder().scheme(scheme).host("error").build(),
            clearApp = true,
            navigationConfig = requireAppConfig().navigationConfig,
        )
    }
}
