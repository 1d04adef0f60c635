/*
 * Maps a scheme to a sign-up route whose host is "sign-up", with clearApp true and the app's
 * navigation config.
 */
package app.navigation.routes

import app.config.requireAppConfig
import navigation.DeepLink
import navigation.NavigationRoute

public val signUpRoute: (String) -> NavigationRoute =
    { scheme ->
        NavigationRoute(
            DeepLink.Builder().scheme(scheme).host("sign-up").build(),
            clearApp = true,
            navigationConfig = requireAppConfig().navigationConfig,
        )
    }
