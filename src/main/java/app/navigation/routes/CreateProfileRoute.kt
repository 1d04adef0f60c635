/*
 * Maps a scheme to a create-profile route, set with clearApp true and the app's navigation config
 * from requireAppConfig.
 */
package app.navigation.routes

import app.config.requireAppConfig
import navigation.DeepLink
import navigation.NavigationRoute

public val createProfileRoute: (String) -> NavigationRoute =
    { scheme ->
        NavigationRoute(
            DeepLink.Builder().scheme(scheme).host("create-profile").build(),
            clearApp = true,
            navigationConfig = requireAppConfig().navigationConfig,
        )
    }
