/*
 * Builds a webview route that carries a target URL, form-encoded as UTF-8, in its encodedUrl
 * parameter.
 */
package app.navigation.routes

import app.config.requireAppConfig
import navigation.DeepLink
import navigation.NavigationRoute
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

public val webviewRoute: (String) -> (String) -> NavigationRoute = { url ->
    { scheme ->
        val encoded = URLEncoder.encode(url, StandardCharsets.UTF_8.name())
        NavigationRoute(
            DeepLink.Builder().scheme(scheme).host("webview").param("encodedUrl", encoded).build(),
            navigationConfig = requireAppConfig().navigationConfig,
        )
    }
}
