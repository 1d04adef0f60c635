/*
 * Assembles the app's main OkHttp client inside a Kodein binding: it resolves the cache, the token
 * authenticator and each interceptor from the container, then chains them onto one builder. OkHttp
 * runs application interceptors in the order they are added, and network interceptors after them,
 * nearest the socket. A request therefore passes logging, service, project, tenant, auth, JSON
 * API, offline, response, Datadog and RUM handling before cache control and tracing. Certificate
 * pinning is added last, and only when the feature flag is on.
 */
package seat.code.emobility.api.di

import app.config.requireAppConfig
import app.config.requireAppFeatures
import com.datadog.android.DatadogInterceptor
import com.datadog.android.rum.RumInterceptor
import com.datadog.android.tracing.TracingInterceptor
import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.JVMTypeToken
import typereference.TypeReference
import org.kodein.type.typeToken
import seat.code.emobility.api.extensions.addOkHttpProfilerInterceptor
import seat.code.emobility.api.instrumentation.interceptor.AuthInterceptor
import seat.code.emobility.api.instrumentation.interceptor.CacheControlInterceptor
import seat.code.emobility.api.instrumentation.interceptor.JsonApiInterceptor
import seat.code.emobility.api.instrumentation.interceptor.OfflineInterceptor
import seat.code.emobility.api.instrumentation.interceptor.ProjectInterceptor
import seat.code.emobility.api.instrumentation.interceptor.ResponseInterceptor
import seat.code.emobility.api.instrumentation.interceptor.ServiceInterceptor
import seat.code.emobility.api.instrumentation.interceptor.TenantInterceptor
import seat.code.emobility.api.instrumentation.interceptor.TokenAuthenticator
import java.util.concurrent.TimeUnit

// Type token of T for the DI lookup, captured through an anonymous type reference
internal inline fun <reified T : Any> typeTokenOf(): JVMTypeToken<T> =
    typeToken(object : TypeReference<T>() {}.superType) as JVMTypeToken<T>

/**
 * Each timeout is in seconds and goes straight to the builder; in OkHttp a value of 0 means no
 * timeout.
 */
internal class HttpClientFactory(
    private val connectTimeoutInSeconds: Long,
    private val readTimeoutInSeconds: Long,
    private val writeTimeoutInSeconds: Long
) : (NoArgBindingDI<Any>) -> OkHttpClient {
    override fun invoke(scope: NoArgBindingDI<Any>): OkHttpClient {
        // Every dependency is fetched from the container on each invoke, so each type below needs
        // a binding or resolution fails before the builder is touched.
        val cache = scope.directDI.Instance(typeTokenOf<Cache>(), null)
        val responseInterceptor = scope.directDI.Instance(typeTokenOf<ResponseInterceptor>(), null)
        val tokenAuthenticator = scope.directDI.Instance(typeTokenOf<TokenAuthenticator>(), null)
        val authInterceptor = scope.directDI.Instance(typeTokenOf<AuthInterceptor>(), null)
        val serviceInterceptor = scope.directDI.Instance(typeTokenOf<ServiceInterceptor>(), null)
        val projectInterceptor = scope.directDI.Instance(typeTokenOf<ProjectInterceptor>(), null)
        val tenantInterceptor = scope.directDI.Instance(typeTokenOf<TenantInterceptor>(), null)
        val jsonApiInterceptor = scope.directDI.Instance(typeTokenOf<JsonApiInterceptor>(), null)
        val cacheControlInterceptor = scope.directDI.Instance(typeTokenOf<CacheControlInterceptor>(), null)
        val offlineInterceptor = scope.directDI.Instance(typeTokenOf<OfflineInterceptor>(), null)
        val loggingInterceptor = scope.directDI.Instance(typeTokenOf<HttpLoggingInterceptor>(), null)
        val datadogInterceptor = scope.directDI.Instance(typeTokenOf<DatadogInterceptor>(), null)
        val rumInterceptor = scope.directDI.Instance(typeTokenOf<RumInterceptor>(), null)
        val tracingInterceptor = scope.directDI.Instance(typeTokenOf<TracingInterceptor>(), null)

        // Placing addNetworkInterceptor calls among addInterceptor calls does not change the
        // order, because OkHttp keeps the two lists apart. cacheControlInterceptor and
        // tracingInterceptor still run after all application interceptors, and neither runs when a
        // response is served from the cache.
        return OkHttpClient.Builder()
            .cache(cache)
            .connectTimeout(connectTimeoutInSeconds, TimeUnit.SECONDS)
            .readTimeout(readTimeoutInSeconds, TimeUnit.SECONDS)
            .writeTimeout(writeTimeoutInSeconds, TimeUnit.SECONDS)
            .authenticator(tokenAuthenticator)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(serviceInterceptor)
            .addInterceptor(projectInterceptor)
            .addInterceptor(tenantInterceptor)
            .addInterceptor(authInterceptor)
            .addInterceptor(jsonApiInterceptor)
            .addInterceptor(offlineInterceptor)
            .addNetworkInterceptor(cacheControlInterceptor)
            .addInterceptor(responseInterceptor)
            .addInterceptor(datadogInterceptor)
            .addInterceptor(rumInterceptor)
            .addNetworkInterceptor(tracingInterceptor)
            .run {
                // enable ok http profiler
                addOkHttpProfilerInterceptor()
            }.run {
                // The flag and the pins are read once, when this client is built, so later changes
                // do not affect a client already created.
                if (requireAppFeatures().isCertificatePinningEnabled) {
                    // pin the configured certificates for the configured host pattern
                    val hostPattern = requireAppConfig().certificatePinningHostPattern
                    // Only the first three entries of certificatePins are pinned, so the list
                    // needs at least three and any beyond the third are ignored; a host matching
                    // hostPattern is accepted only if its chain matches one of those three.
                    val certificatePinner = CertificatePinner.Builder()
                        .add(hostPattern, requireAppConfig().certificatePins[0])
                        .add(hostPattern, requireAppConfig().certificatePins[1])
                        .add(hostPattern, requireAppConfig().certificatePins[2])
                        .build()
                    // Returns the builder from certificatePinner, so the final build() builds the pinned client.
                    return@run certificatePinner(certificatePinner)
                }

                // With pinning off, the builder passes through unchanged to build().
                this
            }.build()
    }
}
