package app.di

import android.content.Context
import app.crash.CrashReporter
import navigation.NavigationRoute
import navigation.navigate
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton
import tracking.AnalyticsTracker
import tracking.Tracker

/**
 * What every container shares: the application context, the navigate function, the crash
 * reporter the app created at start and the analytics tracker.
 */
object CoreDiModule {
    lateinit var context: Context
    lateinit var crashReporter: CrashReporter

    fun module() = DI.Module("core") {
        // A provider: containers built once still hand out the current Application (tests start one each).
        bind<Context>() with provider { CoreDiModule.context }
        bind<(Context?, (String) -> NavigationRoute) -> Unit>() with instance(::navigate)
        bind<CrashReporter>() with instance(crashReporter)
        bind<Tracker>() with singleton { AnalyticsTracker() }
    }
}
