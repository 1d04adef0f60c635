package app.navigation.routes

import app.config.requireAppConfig
import navigation.DeepLink
import navigation.NavigationRoute

/**
 * The service hours screen, opened from the menu's service hours row.
 */
public val serviceHoursRoute: (String) -> NavigationRoute =
    { scheme ->
        NavigationRoute(
            DeepLink.Builder().scheme(scheme).host("service-hours").build(),
            navigationConfig = requireAppConfig().navigationConfig,
        )
    }
