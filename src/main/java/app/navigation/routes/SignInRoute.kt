/*
 * Maps a scheme to a sign-in route whose host is "sign-in", with clearApp true and the app's
 * navigation config.
 */
package app.navigation.routes

import app.config.requireAppConfig
import navigation.DeepLink
import navigation.NavigationRoute

public val signInRoute: (String) -> NavigationRoute =
    { scheme ->
        NavigationRoute(
            DeepLink.Builder().scheme(scheme).host("sign-in").build(),
            clearApp = true,
            navigationConfig = requireAppConfig().navigationConfig,
        )
    }
