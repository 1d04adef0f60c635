package app.navigation.routes

import app.config.requireAppConfig
import navigation.DeepLink
import navigation.NavigationRoute

/**
 * The menu, opened from the screen that shows it.
 */
public val menuRoute: (String) -> NavigationRoute =
    { scheme ->
        NavigationRoute(
            DeepLink.Builder().scheme(scheme).host("menu").build(),
            navigationConfig = requireAppConfig().navigationConfig,
        )
    }
