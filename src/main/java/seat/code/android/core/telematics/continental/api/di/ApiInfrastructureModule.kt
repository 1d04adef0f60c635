/*
 * Exposes the configured Retrofit to the telematics client's other modules.
 */
package seat.code.android.core.telematics.continental.api.di

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import retrofit2.Retrofit
import seat.code.android.core.telematics.continental.domain.model.ContinentalClientConfiguration

/**
 * The Retrofit the client's configuration carries.
 */
internal val apiInfrastructureModule = DI.Module(name = "continental:apiInfrastructure") {
    // Singleton, so every API created from it shares the one Retrofit the configuration built.
    bind<Retrofit>() with singleton { instance<ContinentalClientConfiguration>().retrofit }
}
