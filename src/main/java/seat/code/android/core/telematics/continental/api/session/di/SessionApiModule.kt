/*
 * Binds the session API as a singleton, created once from the container's Retrofit binding and
 * then reused.
 */
package seat.code.android.core.telematics.continental.api.session.di

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import retrofit2.Retrofit
import seat.code.android.core.telematics.continental.api.session.SessionApi

internal val sessionApiModule = DI.Module(name = "continental:sessionApi") {
    bind<SessionApi>() with singleton { instance<Retrofit>().create(SessionApi::class.java) }
}
