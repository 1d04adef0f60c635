/*
 * Builds the route of the registration-completed screen for a scheme, reading the app config each
 * time it is invoked.
 */
package app.navigation.routes

import app.config.requireAppConfig
import navigation.DeepLink
import navigation.NavigationRoute

public val registrationCompletedRoute: (String) -> NavigationRoute =
    { scheme ->
        NavigationRoute(
            DeepLink.Builder().scheme(scheme).host("registration-completed").build(),
            navigationConfig = requireAppConfig().navigationConfig,
        )
    }
