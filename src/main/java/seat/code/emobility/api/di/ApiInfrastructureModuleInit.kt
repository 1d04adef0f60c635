/*
 * Registers the networking graph for Kodein: JSON mappers, an HTTP cache, one shared OkHttpClient
 * with its interceptor chain, the interceptors themselves and two Retrofit instances built on that
 * client. Nothing is built when the module loads; each binding runs its block on first retrieval,
 * and singletons keep that result for later injections. The client pulls each interceptor from its
 * own binding, so all of them must be resolvable before the client is first retrieved.
 */
@file:JvmName("ApiInfrastructureModuleKt")

package seat.code.emobility.api.di

import android.content.Context
import app.config.requireAppConfig
import com.datadog.android.DatadogInterceptor
import com.datadog.android.rum.RumInterceptor
import com.datadog.android.tracing.TracingInterceptor
import com.squareup.moshi.Moshi
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton
import retrofit2.Retrofit
import seat.code.emobility.api.instrumentation.interceptor.AuthInterceptor
import seat.code.emobility.api.instrumentation.interceptor.CacheControlInterceptor
import seat.code.emobility.api.instrumentation.interceptor.JsonApiInterceptor
import seat.code.emobility.api.instrumentation.interceptor.OfflineInterceptor
import seat.code.emobility.api.instrumentation.interceptor.ProjectInterceptor
import seat.code.emobility.api.instrumentation.interceptor.ResponseInterceptor
import seat.code.emobility.api.instrumentation.interceptor.ServiceInterceptor
import seat.code.emobility.api.instrumentation.interceptor.TenantInterceptor
import seat.code.emobility.api.instrumentation.interceptor.TokenAuthenticator
import java.io.File
import java.time.Clock
import java.util.concurrent.TimeUnit

internal val apiInfrastructureModule = DI.Module(name = "apiInfrastructureModule") {

    // The same list instance goes to DatadogInterceptor and TracingInterceptor, so both always see the same
    // hosts.
    val hosts = listOf("platform.example")

    // qualified JsonMapper used for meta parsing
    bind<Moshi>("for_meta_parsing") with singleton(creator = JsonMapperProvider)

    // A provider builds a new mapper on every injection.
    bind<Moshi>() with provider { JsonMapperWithTypesProvider(this) }
    // 20 MiB
    bind<Cache>() with provider { Cache(File(instance<Context>().cacheDir, "http"), 20971520L) }

    // Application interceptors run in the order added, so ResponseInterceptor wraps all the others
    // and sees the final response, while OfflineInterceptor sits closest to the network.
    // CacheControlInterceptor is a network interceptor, so it runs only for requests that reach
    // the network. The authenticator is consulted on 401 challenges. The 35-second limit applies
    // separately to connect, read and write.
    bind<OkHttpClient>() with singleton {
        OkHttpClient.Builder()
            .connectTimeout(35L, TimeUnit.SECONDS)
            .readTimeout(35L, TimeUnit.SECONDS)
            .writeTimeout(35L, TimeUnit.SECONDS)
            .addInterceptor(instance<ResponseInterceptor>())
            .authenticator(instance<TokenAuthenticator>())
            .addInterceptor(instance<AuthInterceptor>())
            .addInterceptor(instance<ServiceInterceptor>())
            .addInterceptor(instance<ProjectInterceptor>())
            .addInterceptor(instance<TenantInterceptor>())
            .addNetworkInterceptor(instance<CacheControlInterceptor>())
            .addInterceptor(instance<OfflineInterceptor>())
            .build()
    }

    bind<Clock>() with singleton { Clock.systemUTC() }
    // instance() resolves by the constructor's parameter type when this singleton is first built.
    bind<ResponseInterceptor>() with singleton { ResponseInterceptor(instance()) }
    bind<TokenAuthenticator>() with singleton(creator = TokenAuthenticatorFactory)
    bind<AuthInterceptor>() with singleton(creator = AuthInterceptorFactory)
    bind<ServiceInterceptor>() with singleton(creator = ServiceInterceptorFactory)
    bind<ProjectInterceptor>() with singleton { ProjectInterceptor(instance()) }
    bind<TenantInterceptor>() with singleton { TenantInterceptor(instance()) }
    bind<JsonApiInterceptor>() with singleton { JsonApiInterceptor() }
    bind<CacheControlInterceptor>() with singleton { CacheControlInterceptor() }
    bind<OfflineInterceptor>() with singleton { OfflineInterceptor() }
    bind<DatadogInterceptor>() with singleton { DatadogInterceptor(hosts) }
    bind<RumInterceptor>() with singleton { RumInterceptor(100f) }
    bind<TracingInterceptor>() with singleton { TracingInterceptor(hosts) }

    // The base URL is read from app config when this singleton is first retrieved, and jsonMapper
    // resolves the unqualified Moshi provider, so this Retrofit gets its own mapper instance.
    bind<Retrofit>() with singleton {
        buildRetrofit(baseUrl = requireAppConfig().baseUrl, httpClient = instance(), jsonMapper = instance())
    }

    // Uses the same client, base URL and mapper source as the default Retrofit; only
    // isPlugOnsEnabled differs.
    bind<Retrofit>("moshi") with singleton {
        buildRetrofit(baseUrl = requireAppConfig().baseUrl, httpClient = instance(), jsonMapper = instance(), isPlugOnsEnabled = true)
    }
}
