package app.navigation.routes

import app.config.requireAppConfig
import navigation.DeepLink
import navigation.NavigationRoute

/**
 * Sets the intent flags directly instead of clearApp. The config must already be set when the
 * lambda runs.
 */
public val emobilityRoute: (String) -> NavigationRoute =
    { scheme ->
        NavigationRoute(
            DeepLink.Builder().scheme(scheme).host("emobility").build(),
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            flags = 268468224,
            navigationConfig = requireAppConfig().navigationConfig,
        )
    }
