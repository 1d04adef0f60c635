package environment

import app.config.requireAppConfig
import navigation.DeepLink

class Link(val url: String)

/**
 * The addresses the app opens for an environment.
 */
class Endpoints(val notificationLink: Link)

/**
 * Every environment opens the in-app notifications screen from a push.
 */
val endpointsForEnvironment: (String) -> Endpoints = { _ ->
    Endpoints(
        notificationLink = Link(
            DeepLink.Builder().scheme(requireAppConfig().navigationConfig.scheme).host("notifications").build().toString()
        )
    )
}
