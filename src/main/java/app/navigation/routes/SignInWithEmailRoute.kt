/*
 * Builds a sign-in route that prefills an email; the email is fixed first, then the scheme is
 * supplied.
 */
package app.navigation.routes

import app.config.requireAppConfig
import navigation.DeepLink
import navigation.NavigationRoute

/**
 * Shares the "sign-in" host with signInRoute and differs only by the added email parameter.
 */
public val signInWithEmailRoute: (String) -> (String) -> NavigationRoute = { email ->
    { scheme ->
        NavigationRoute(
            DeepLink.Builder().scheme(scheme).host("sign-in").param("email", email).build(),
            clearApp = true,
            navigationConfig = requireAppConfig().navigationConfig,
        )
    }
}
