package app.navigation.routes

import app.config.requireAppConfig
import navigation.DeepLink
import navigation.NavigationRoute

/**
 * The help screen, opened from the menu's help row.
 */
public val helpRoute: (String) -> NavigationRoute =
    { scheme ->
        NavigationRoute(
            DeepLink.Builder().scheme(scheme).host("help").build(),
            navigationConfig = requireAppConfig().navigationConfig,
        )
    }
