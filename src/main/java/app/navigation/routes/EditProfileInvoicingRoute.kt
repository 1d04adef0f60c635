/*
 * Maps a scheme to a route whose host is "edit-profile-invoicing", using the app's navigation
 * config and no other options.
 */
package app.navigation.routes

import app.config.requireAppConfig
import navigation.DeepLink
import navigation.NavigationRoute

public val editProfileInvoicingRoute: (String) -> NavigationRoute =
    { scheme ->
        NavigationRoute(
            DeepLink.Builder().scheme(scheme).host("edit-profile-invoicing").build(),
            navigationConfig = requireAppConfig().navigationConfig,
        )
    }
