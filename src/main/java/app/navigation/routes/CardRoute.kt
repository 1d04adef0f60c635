/*
 * Builds a curried card route: first call takes an optional card number, second takes the scheme,
 * and the resulting route carries the sign-in requisite.
 */
package app.navigation.routes

import app.config.requireAppConfig
import di.injector
import navigation.DeepLink
import navigation.NavigationRoute
import org.kodein.di.instance
import requisites.SignInRequisite

/**
 * A null card number is replaced with an empty string, so the cardNumber parameter is always
 * added.
 */
public val cardRoute: (String?) -> (String) -> NavigationRoute = { cardNumber ->
    { scheme ->
        val signInRequisite: SignInRequisite by injector.instance()
        // The requisite is resolved from the injector on each scheme call.
        NavigationRoute(
            DeepLink.Builder().scheme(scheme).host("card").param("cardNumber", cardNumber.orEmpty()).build(),
            domainObject = listOf(signInRequisite),
            navigationConfig = requireAppConfig().navigationConfig,
        )
    }
}
