/*
 * Builds navigation routes to the booking start and booking end requisite screens; each is a
 * function from a deep link scheme to a route.
 */
package app.navigation.routes

import app.config.requireAppConfig
import navigation.DeepLink
import navigation.NavigationRoute

/**
 * The app config is read each time the lambda runs, not when the property is first initialized.
 */
public val bookingStartRoute: (String) -> NavigationRoute =
    { scheme ->
        NavigationRoute(
            DeepLink.Builder().scheme(scheme).host("booking-start-requisites").build(),
            navigationConfig = requireAppConfig().navigationConfig,
        )
    }

public val bookingEndRoute: (String) -> NavigationRoute =
    { scheme ->
        NavigationRoute(
            DeepLink.Builder().scheme(scheme).host("booking-end-requisites").build(),
            navigationConfig = requireAppConfig().navigationConfig,
        )
    }
