@file:JvmName("ApiInfrastructureModuleKt")

package seat.code.emobility.api.di

import app.config.requireAppConfig
import config.ConfigHolder
import converter.ConverterFactories
import header.HeaderInterceptor
import http.HttpCache
import http.HttpClient
import json.JsonMapper
import limits.FloatLimit
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton
import retrofit2.Retrofit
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
import service.ServiceBinding
import time.Clock

internal val apiInfrastructureModule = DI.Module(name = "apiInfrastructureModule") {

    // The same list instance goes to ConfigHolder and ServiceBinding, so both always see the same
    // hosts.
    val hosts = listOf("platform.example")

    // qualified JsonMapper used for meta parsing
    bind<JsonMapper>("for_meta_parsing") with singleton { buildJsonMapper() }

    // A provider builds a new mapper on every injection, but each one shares the single tagged
    // meta-parsing mapper as its peekMode.
    bind<JsonMapper>() with provider { buildJsonMapper(peekMode = instance(tag = "for_meta_parsing")) }
    // 20 MiB
    bind<HttpCache>() with provider { HttpCache(maxDiskBytes = 20971520L) }

    bind<HttpClient>() with singleton {
        HttpClient(
            clock = instance(),
            connectTimeout = 35L,
            readTimeout = 35L,
            writeTimeout = 35L,
            responseInterceptor = instance(),
            authenticator = instance(),
            authInterceptor = instance(),
            serviceInterceptor = instance(),
            projectInterceptor = instance(),
            tenantInterceptor = instance(),
            cacheControlInterceptor = instance(),
            offlineInterceptor = instance(),
        )
    }

    bind<Clock>() with singleton { Clock() }
    bind<ResponseInterceptor>() with singleton { ResponseInterceptor() }
    bind<TokenAuthenticator>() with singleton {
        // Passed as a function reference, so the refresh URL is read from app config on every
        // call, not once when this is bound.
        TokenAuthenticator(refreshUrl = ::refreshUrl, clock = instance())
    }
    bind<AuthInterceptor>() with singleton { AuthInterceptor(clock = instance()) }
    bind<ServiceInterceptor>() with singleton { ServiceInterceptor() }
    bind<ProjectInterceptor>() with singleton { ProjectInterceptor() }
    bind<TenantInterceptor>() with singleton { TenantInterceptor() }
    bind<JsonApiInterceptor>() with singleton { JsonApiInterceptor() }
    bind<CacheControlInterceptor>() with singleton { CacheControlInterceptor() }
    bind<OfflineInterceptor>() with singleton { OfflineInterceptor() }
    bind<ConfigHolder>() with singleton { ConfigHolder(hosts) }
    bind<FloatLimit>() with singleton { FloatLimit(100f) }
    bind<ServiceBinding>() with singleton { ServiceBinding(hosts) }

    bind<Retrofit>() with singleton {
        // The base URL is read from app config only when this singleton is first resolved.
        buildRetrofit(baseUrl = requireAppConfig().baseUrl, client = instance(), jsonMapper = instance())
    }

    bind<Retrofit>("moshi") with singleton {
        buildRetrofit(baseUrl = requireAppConfig().baseUrl, client = instance(), jsonMapper = instance(), withHeaders = true)
    }
}

/**
 * A base URL "B" gives "B/api/auth/commands".
 */
private fun refreshUrl() = requireAppConfig().baseUrl + "/api/auth/commands"

private fun buildRetrofit(
    baseUrl: String,
    client: HttpClient,
    jsonMapper: JsonMapper,
    withHeaders: Boolean = false,
) = Retrofit.Builder().apply {
    // Retrofit tries converter factories in the order they were added and uses the first one that
    // handles a type, so this one takes precedence.
    addConverterFactory(ConverterFactories.create(jsonMapper))
    // extra converter factory, only for the tagged Retrofit
    if (withHeaders) {
        // This is added after the general factory, so it only sees types that factory declines.
        addConverterFactory(HeaderInterceptor.create(jsonMapper))
    }
    addConverterFactory(DateQueryConverterFactory())
    client(client)
    baseUrl(baseUrl)
}.build()
