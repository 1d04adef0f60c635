package app.navigation.routes

import app.config.requireAppConfig
import navigation.DeepLink
import navigation.NavigationRoute

/**
 * The project selector, where a project code is entered. Opened after switching project, as
 * the only screen: the data of the screens before it is gone.
 */
public val projectSelectorRoute: (String) -> NavigationRoute =
    { scheme ->
        NavigationRoute(
            DeepLink.Builder().scheme(scheme).host("project-selector").build(),
            clearApp = true,
            navigationConfig = requireAppConfig().navigationConfig,
        )
    }
