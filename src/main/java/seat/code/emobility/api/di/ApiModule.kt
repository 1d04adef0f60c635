/*
 * Assembles the app's network layer for Kodein: singleton bindings for the cache, interceptors,
 * authenticator, OkHttp client, two Moshi mappers and two Retrofits, then one API class per
 * backend area, created from the default Retrofit. Every binding here is a singleton, so each is
 * built on first request and then shared. The SSO refresh API alone gets a separate bare client
 * and Retrofit, built through buildRetrofit. buildRetrofit sets the converter order that decides
 * how bodies are parsed.
 */
package seat.code.emobility.api.di

import android.content.Context
import app.config.requireAppConfig
import app.session.sessionModule
import com.datadog.android.DatadogInterceptor
import com.datadog.android.rum.RumInterceptor
import com.datadog.android.tracing.TracingInterceptor
import com.squareup.moshi.Moshi
import jsonapi.JsonApiConverterFactory
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import seat.code.emobility.api.auth.SSOAuthApi
import seat.code.emobility.api.auth.SSOAuthRetrofitApi
import seat.code.emobility.api.auth.SSOAuthRetrofitService
import seat.code.emobility.api.booking.BookingApi
import seat.code.emobility.api.booking.BookingRetrofitApi
import seat.code.emobility.api.booking.BookingRetrofitService
import seat.code.emobility.api.instrumentation.converter.DateQueryConverterFactory
import seat.code.emobility.api.instrumentation.interceptor.AuthInterceptor
import seat.code.emobility.api.instrumentation.interceptor.CacheControlInterceptor
import seat.code.emobility.api.instrumentation.interceptor.JsonApiInterceptor
import seat.code.emobility.api.instrumentation.interceptor.OfflineInterceptor
import seat.code.emobility.api.instrumentation.interceptor.ProjectInterceptor
import seat.code.emobility.api.instrumentation.interceptor.ResponseInterceptor
import seat.code.emobility.api.instrumentation.interceptor.ServiceInterceptor
import seat.code.emobility.api.instrumentation.interceptor.TenantInterceptor
import seat.code.emobility.api.instrumentation.interceptor.TokenAuthenticator
import seat.code.emobility.api.mobilityoptions.MobilityOptionsApi
import seat.code.emobility.api.mobilityoptions.MobilityOptionsRetrofitApi
import seat.code.emobility.api.mobilityoptions.MobilityOptionsRetrofitService
import seat.code.emobility.api.notifications.NotificationApi
import seat.code.emobility.api.notifications.NotificationRetrofitApi
import seat.code.emobility.api.notifications.NotificationRetrofitService
import seat.code.emobility.api.pois.PoisApi
import seat.code.emobility.api.pois.PoisRetrofitApi
import seat.code.emobility.api.pois.PoisRetrofitService
import seat.code.emobility.api.vehicle.motorcycle.MotorcyclesApi
import seat.code.emobility.api.vehicle.motorcycle.MotorcyclesRetrofitApi
import seat.code.emobility.api.vehicle.motorcycle.MotorcyclesRetrofitService
import java.io.File

/**
 * The HTTP stack (client, interceptors, authenticator, mappers, Retrofit) and the API classes, built
 * from the factories and providers of this package. Needs a CrashReporter and the Context bound
 * elsewhere; binds the session stores through sessionModule.
 */
val apiModule = DI.Module(name = "apiModule") {
    // importOnce skips the session module if the container has already imported it, so pulling in
    // apiModule alongside it does not clash.
    importOnce(sessionModule)

    // Only requests to these hosts get traced.
    val datadogTracedHosts = listOf("platform.example")

    // Files sit under the app's cache dir, in a subfolder named http, so the system may clear
    // them.
    bind<File>() with singleton { File(instance<Context>().cacheDir, "http") }
    // 20 × 1024 × 1024 = 20,971,520 bytes, a 20 MiB cap on the cache.
    bind<Cache>() with singleton(creator = HttpCacheProvider(cacheSizeInBytes = 20L * 1024 * 1024))
    bind<HttpLoggingInterceptor>() with singleton(creator = LoggingInterceptorFactory)
    bind<ResponseInterceptor>() with singleton(creator = ResponseInterceptorFactory)
    bind<TokenAuthenticator>() with singleton(creator = TokenAuthenticatorFactory)
    bind<AuthInterceptor>() with singleton(creator = AuthInterceptorFactory)
    bind<ServiceInterceptor>() with singleton(creator = ServiceInterceptorFactory)
    bind<ProjectInterceptor>() with singleton(creator = ProjectInterceptorProvider)
    bind<TenantInterceptor>() with singleton(creator = TenantInterceptorProvider)
    bind<JsonApiInterceptor>() with singleton(creator = JsonApiInterceptorProvider)
    bind<CacheControlInterceptor>() with singleton(creator = CacheControlInterceptorProvider)
    bind<OfflineInterceptor>() with singleton(creator = OfflineInterceptorProvider)
    // The same host list feeds both the Datadog and the tracing interceptor providers, keeping the
    // traced hosts in step.
    bind<DatadogInterceptor>() with singleton(creator = DatadogInterceptorProvider(datadogTracedHosts))
    bind<RumInterceptor>() with singleton(creator = RumInterceptorProvider(100f))
    bind<TracingInterceptor>() with singleton(creator = TracingInterceptorProvider(datadogTracedHosts))
    bind<OkHttpClient>() with singleton(creator = HttpClientFactory(35L, 35L, 35L))
    bind<Moshi>() with singleton(creator = JsonMapperWithTypesProvider)
    // The two Moshi instances are told apart by tag; the untagged one is what instance<Moshi>()
    // resolves, as in the SSO binding.
    bind<Moshi>(tag = "for_meta_parsing") with singleton(creator = JsonMapperProvider)
    bind<Retrofit>() with singleton(creator = RetrofitProvider)
    // The tagged Retrofit is separate; every API binding below uses the untagged one.
    bind<Retrofit>(tag = "moshi") with singleton(creator = RetrofitWithFlagProvider)

    // The SSO refresh has a client of its own, like the regular refresh: built from the main
    // client, it would need the authenticator that needs it.
    bind<SSOAuthApi>() with singleton {
        // Only the JSON:API interceptor is added; none of the cache, auth, logging or tracing
        // interceptors bound above run on this client.
        val client = OkHttpClient.Builder().addInterceptor(instance<JsonApiInterceptor>()).build()
        // Uses the config's base URL and the untagged Moshi with plug-ons off, so only the
        // JSON:API and date converters are installed.
        SSOAuthRetrofitApi(
            buildRetrofit(requireAppConfig().baseUrl, client, instance()).create(SSOAuthRetrofitService::class.java)
        )
    }
    // Each API below wraps a service created from the shared untagged Retrofit, so all of them
    // share its client and converters.
    bind<MobilityOptionsApi>() with singleton {
        MobilityOptionsRetrofitApi(instance<Retrofit>().create(MobilityOptionsRetrofitService::class.java))
    }
    bind<BookingApi>() with singleton {
        BookingRetrofitApi(instance<Retrofit>().create(BookingRetrofitService::class.java))
    }
    bind<NotificationApi>() with singleton {
        NotificationRetrofitApi(instance<Retrofit>().create(NotificationRetrofitService::class.java))
    }
    bind<MotorcyclesApi>() with singleton {
        MotorcyclesRetrofitApi(instance<Retrofit>().create(MotorcyclesRetrofitService::class.java))
    }
    bind<PoisApi>() with singleton {
        PoisRetrofitApi(instance<Retrofit>().create(PoisRetrofitService::class.java))
    }
}

/**
 * A base URL "B" gives "B/api/auth/commands".
 */
internal fun getRefreshUrl() = requireAppConfig().baseUrl.trimEnd('/') + "/api/auth/commands"

/**
 * The JSON:API converter comes first; with isPlugOnsEnabled, a plain JSON converter follows for the
 * types it declines.
 */
internal fun buildRetrofit(
    baseUrl: String,
    httpClient: OkHttpClient,
    jsonMapper: Moshi,
    isPlugOnsEnabled: Boolean = false,
): Retrofit = Retrofit.Builder().apply {
    // Retrofit tries converters in the order they are added, so JSON:API gets first pick of each
    // body type.
    addConverterFactory(JsonApiConverterFactory.create(jsonMapper))
    if (isPlugOnsEnabled) {
        // The plain Moshi converter accepts any type, so it must come after the JSON:API one to
        // leave JSON:API types to that converter.
        addConverterFactory(MoshiConverterFactory.create(jsonMapper))
    }
    addConverterFactory(DateQueryConverterFactory())
    client(httpClient)
    // Retrofit's baseUrl throws IllegalArgumentException when the URL has path segments without a
    // trailing slash, so the configured base URL must meet that.
    baseUrl(baseUrl)
}.build()
