/*
 * Builds routes to the documents list and to a single document screen, both passing clearApp true.
 */
package app.navigation.routes

import app.config.requireAppConfig
import navigation.DeepLink
import navigation.NavigationRoute

/**
 * Takes only the scheme; the config is looked up when this runs.
 */
public val documentsRoute: (String) -> NavigationRoute =
    { scheme ->
        NavigationRoute(
            DeepLink.Builder().scheme(scheme).host("documents").build(),
            clearApp = true,
            navigationConfig = requireAppConfig().navigationConfig,
        )
    }

/**
 * Curried: first call fixes documentType and isUpdate, second takes the scheme. isUpdate is sent
 * as the text "true" or "false", so a receiver must parse that string back.
 */
public val singleDocumentRouteFactory: (String, Boolean) -> (String) -> NavigationRoute = { documentType, isUpdate ->
    { scheme ->
        NavigationRoute(
            DeepLink.Builder().scheme(scheme).host("single-document").param("documentType", documentType)
                .param("isUpdate", isUpdate.toString()).build(),
            clearApp = true,
            navigationConfig = requireAppConfig().navigationConfig,
        )
    }
}
