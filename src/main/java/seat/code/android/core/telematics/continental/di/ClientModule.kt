/*
 * Builds the telematics client's configuration once: an OkHttp client and a Gson Retrofit against
 * the telematics backend, then the client and its state use case on top.
 */
package seat.code.android.core.telematics.continental.di

import app.telematics.config.CarTelematicClientConfiguration
import app.telematics.config.TelematicsBackend
import okhttp3.OkHttpClient
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.bindProvider
import org.kodein.di.instance
import org.kodein.di.singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import seat.code.android.core.telematics.continental.ContinentalClient
import seat.code.android.core.telematics.continental.domain.model.ContinentalClientConfiguration
import seat.code.android.core.telematics.continental.domain.usecase.SetContinentalClientStateUseCase
import java.util.concurrent.TimeUnit

internal val clientModule = DI.Module(name = "continental:client") {
    bind<ContinentalClientConfiguration>() with singleton {
        // The same ten seconds set the OkHttp connect and read timeouts and, as an Int, the
        // configuration's timeout.
        val timeoutInSeconds = 10L
        val httpClient = OkHttpClient.Builder()
            .connectTimeout(timeoutInSeconds, TimeUnit.SECONDS)
            .readTimeout(timeoutInSeconds, TimeUnit.SECONDS)
            .build()
        CarTelematicClientConfiguration(
            timeoutInSeconds = timeoutInSeconds.toInt(),
            retrofit = Retrofit.Builder()
                .baseUrl(TelematicsBackend.baseUrl())
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build(),
            debugModeEnabled = false,
        )
    }
    // Singleton, so the client and everything resolving the configuration share one Retrofit and
    // one HTTP client.
    bind<ContinentalClient>() with singleton { ContinentalClient(instance()) }
    // A provider, so each request gets a new use case over the singleton repository.
    bindProvider { SetContinentalClientStateUseCase(repository = instance()) }
}
