/*
 * Turns a scheme into an edit-profile route carrying the sign-in requisite taken from the
 * dependency injector.
 */
package app.navigation.routes

import app.config.requireAppConfig
import di.injector
import navigation.DeepLink
import navigation.NavigationRoute
import org.kodein.di.instance
import requisites.SignInRequisite

/**
 * Since the delegate sits inside the lambda, a fresh lookup happens on each invocation.
 */
public val editProfileRoute: (String) -> NavigationRoute =
    { scheme ->
        val signInRequisite: SignInRequisite by injector.instance()
        NavigationRoute(
            DeepLink.Builder().scheme(scheme).host("edit-profile").build(),
            domainObject = listOf(signInRequisite),
            navigationConfig = requireAppConfig().navigationConfig,
        )
    }
