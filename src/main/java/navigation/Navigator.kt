package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.config.requireAppConfig
import app.navigation.routes.signInRoute
import requisites.SignInRequisite

/**
 * The navigate function that screens are given: builds the route with the app's scheme and
 * starts the Activity that its deep link names. Does nothing once the screen has no context.
 */
fun navigate(context: Context?, route: (String) -> NavigationRoute) {
    context ?: return
    val navigationRoute = route(requireAppConfig().navigationConfig.scheme)
    // A screen that asks for a signed-in user opens sign-in instead while nobody is signed in.
    if (navigationRoute.domainObject.any { it is SignInRequisite && !it.isMet() }) {
        return navigate(context, signInRoute)
    }
    val intent = Intent(Intent.ACTION_VIEW, navigationRoute.deepLink.uri)
        .addFlags(navigationRoute.flags)
    if (navigationRoute.clearApp) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
    if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(intent)
}
