package auth

import android.content.Context
import app.di.CoreDiModule
import app.di.diModule
import app.navigation.routes.signInRoute
import app.usecase.LogoutUseCase
import navigation.NavigationRoute
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * The backend no longer accepts the session: it is cleared here and sign-in is opened.
 */
fun error401Unauthorized() {
    diModule.direct.instance<LogoutUseCase>().invoke()
    diModule.direct.instance<(Context?, (String) -> NavigationRoute) -> Unit>()
        .invoke(CoreDiModule.context, signInRoute)
}
