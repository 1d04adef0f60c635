/*
 * Builds the emobility route with Android intent flags that start it in a new task and clear the
 * existing one.
 */
package app.navigation.routes

import android.content.Intent
import app.config.requireAppConfig
import navigation.DeepLink
import navigation.NavigationRoute

/**
 * Both flags are combined with a bitwise or, so the activity replaces the whole current task.
 */
public val emobilityRoute: (String) -> NavigationRoute =
    { scheme ->
        NavigationRoute(
            DeepLink.Builder().scheme(scheme).host("emobility").build(),
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            navigationConfig = requireAppConfig().navigationConfig,
        )
    }
