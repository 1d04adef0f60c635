/*
 * Maps a scheme to a route whose host is "contact-support", with the app's navigation config and
 * nothing else set.
 */
package app.navigation.routes

import app.config.requireAppConfig
import navigation.DeepLink
import navigation.NavigationRoute

public val contactSupportRoute: (String) -> NavigationRoute =
    { scheme ->
        NavigationRoute(
            DeepLink.Builder().scheme(scheme).host("contact-support").build(),
            navigationConfig = requireAppConfig().navigationConfig,
        )
    }
