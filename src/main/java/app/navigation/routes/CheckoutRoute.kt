/*
 * Turns a scheme into a checkout route that lists the sign-in requisite as its domain object.
 */
package app.navigation.routes

import app.config.requireAppConfig
import di.injector
import navigation.DeepLink
import navigation.NavigationRoute
import org.kodein.di.instance
import requisites.SignInRequisite

/**
 * The Kodein delegate resolves the requisite lazily, so lookup happens here when listOf reads it.
 */
public val checkoutRoute: (String) -> NavigationRoute =
    { scheme ->
        val signInRequisite: SignInRequisite by injector.instance()
        NavigationRoute(
            DeepLink.Builder().scheme(scheme).host("checkout").build(),
            domainObject = listOf(signInRequisite),
            navigationConfig = requireAppConfig().navigationConfig,
        )
    }
