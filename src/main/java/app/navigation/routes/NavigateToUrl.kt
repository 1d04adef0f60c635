package app.navigation.routes

import logging.Logger
import navigation.DeepLink
import navigation.NavigationRoute

/**
 * Creates a route that allows to navigate to deeplink but with strings not object.
 */
public val navigateToUrlRoute: (String) -> (String) -> NavigationRoute = { url ->
    {
        // Logged before parsing, so the value appears in logs even if parsing fails.
        Logger.log("Navigating to: $url")
        // Sets no navigationConfig, unlike the scheme-based routes.
        NavigationRoute(DeepLink.parse(url))
    }
}
