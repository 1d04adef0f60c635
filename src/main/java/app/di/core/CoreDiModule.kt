package app.di

import android.content.Context
import navigation.NavigationRoute
import navigation.navigate
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance

/**
 * What every container shares: the application context and the navigate function.
 */
object CoreDiModule {
    lateinit var context: Context

    fun module() = DI.Module("core") {
        bind<Context>() with instance(context)
        bind<(Context?, (String) -> NavigationRoute) -> Unit>() with instance(::navigate)
    }
}
