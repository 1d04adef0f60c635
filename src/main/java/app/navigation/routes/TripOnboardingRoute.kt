/*
 * Defines trip onboarding routes for the hosts "trip-onboarding" and
 * "trip-onboarding-from-requisite"; both set clearApp true and read navigation config on each
 * call.
 */
package app.navigation.routes

import app.config.requireAppConfig
import navigation.DeepLink
import navigation.NavigationRoute

private val tripOnboardingRoute: (String) -> NavigationRoute =
    { scheme ->
        NavigationRoute(
            DeepLink.Builder().scheme(scheme).host("trip-onboarding").build(),
            clearApp = true,
            navigationConfig = requireAppConfig().navigationConfig,
        )
    }

/**
 * The only public route in this file; same options as the private one, differing only in host
 * name.
 */
public val tripOnboardingFromRequisiteRoute: (String) -> NavigationRoute =
    { scheme ->
        NavigationRoute(
            DeepLink.Builder().scheme(scheme).host("trip-onboarding-from-requisite").build(),
            clearApp = true,
            navigationConfig = requireAppConfig().navigationConfig,
        )
    }
