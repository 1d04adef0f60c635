/*
 * Builds a curried route to the motorcycle pairing code screen: a vehicle identifier first, then
 * the scheme, yielding a route that carries the sign-in requisite.
 */
package app.navigation.routes

import app.config.requireAppConfig
import di.injector
import navigation.DeepLink
import navigation.NavigationRoute
import org.kodein.di.instance
import requisites.SignInRequisite

/**
 * The vin is captured by the inner lambda, so one partially applied function can be reused for
 * different schemes.
 */
public val verifyPairingCodeRoute: (String) -> (String) -> NavigationRoute = { vin ->
    { scheme ->
        val signInRequisite: SignInRequisite by injector.instance()
        // The requisite resolves from the injector only when listOf reads it.
        NavigationRoute(
            DeepLink.Builder().scheme(scheme).host("motorcycle-verify-pairing-code").param("vin", vin).build(),
            domainObject = listOf(signInRequisite),
            navigationConfig = requireAppConfig().navigationConfig,
        )
    }
}
