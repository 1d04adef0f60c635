/*
 * Builds the routes of the two motorcycle pairing screens from a deep link scheme. Each reads the
 * app config only when it is invoked, and neither sets clearApp, unlike projectSelectorRoute.
 */
package app.navigation.routes

import app.config.requireAppConfig
import navigation.DeepLink
import navigation.NavigationRoute

public val motorcyclePairingOnboardingRoute: (String) -> NavigationRoute =
    { scheme ->
        NavigationRoute(
            DeepLink.Builder().scheme(scheme).host("motorcycle-pairing-onboarding").build(),
            navigationConfig = requireAppConfig().navigationConfig,
        )
    }

/**
 * Built the same way as the onboarding route; only the host differs.
 */
public val motorcyclePairingRequestCodeRoute: (String) -> NavigationRoute =
    { scheme ->
        NavigationRoute(
            DeepLink.Builder().scheme(scheme).host("motorcycle-pairing-request-code").build(),
            navigationConfig = requireAppConfig().navigationConfig,
        )
    }
