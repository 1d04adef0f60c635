/*
 * Maps a deep link scheme to a route whose host is "bookings-history", using the app's navigation
 * config and no other options.
 */
package app.navigation.routes

import app.config.requireAppConfig
import navigation.DeepLink
import navigation.NavigationRoute

public val bookingsHistoryRoute: (String) -> NavigationRoute =
    { scheme ->
        NavigationRoute(
            DeepLink.Builder().scheme(scheme).host("bookings-history").build(),
            navigationConfig = requireAppConfig().navigationConfig,
        )
    }
