package app.navigation.routes

import app.config.requireAppConfig
import navigation.DeepLink
import navigation.NavigationRoute

/**
 * The in-app notifications list. The config must already be set when the route is built.
 */
fun getNotificationsRoute(): (String) -> NavigationRoute =
    { scheme ->
        NavigationRoute(
            DeepLink.Builder().scheme(scheme).host("notifications").build(),
            navigationConfig = requireAppConfig().navigationConfig,
        )
    }
