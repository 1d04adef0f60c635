package app.navigation.routes

import navigation.NavigationRoute

/**
 * Where pairing goes once the code is verified: the main screen, which then shows the paired
 * motorcycle.
 */
object PairingRoutes {
    val pairingCompleted: (String) -> NavigationRoute = emobilityRoute
}
