/*
 * Binds the session and connection-state repositories as singletons, each resolving its
 * dependencies by type from the container.
 */
package seat.code.android.core.telematics.continental.data.di

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import seat.code.android.core.telematics.continental.data.repository.ContinentalClientConnectionStateRepository
import seat.code.android.core.telematics.continental.data.repository.SessionRepository
import seat.code.android.core.telematics.continental.data.repository.SessionRepositoryImpl

internal val dataModule = DI.Module(name = "continental:data") {
    // SessionRepositoryImpl takes the session API and the device data source, in that order.
    bind<SessionRepository>() with singleton { SessionRepositoryImpl(instance(), instance()) }
    // The connection-state repository only needs the device data source, which holds the state
    // flow itself.
    bind<ContinentalClientConnectionStateRepository>() with singleton {
        ContinentalClientConnectionStateRepository(instance())
    }
}
