package seat.code.emobility.api.di

import d8.f_2
import im.c_2
import im.g_2
import im.z_2
import kn.i_2
import app.config.b_2
import mn.d_2
import mn.o_2
import mn.r_2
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
import xm.a_2
import java.util.concurrent.TimeUnit

// Type token of T for the DI lookup, captured through an anonymous type reference
internal inline fun <reified T : Any> typeTokenOf(): d_2<T> =
    d_2(r_2.d(object : o_2<T>() {}.superType), T::class.java)

/**
 * Timeouts are given in whole seconds and passed to the builder with TimeUnit.SECONDS.
 */
internal class HttpClientFactory(
    private val connectTimeoutInSeconds: Long,
    private val readTimeoutInSeconds: Long,
    private val writeTimeoutInSeconds: Long
) : (i_2<*>) -> z_2 {
    // Each call resolves every dependency from the scope again and builds a new client.
    override fun invoke(scope: i_2<*>): z_2 {
        val cache = scope.f().e(typeTokenOf<c_2>(), null)
        val responseInterceptor = scope.f().e(typeTokenOf<ResponseInterceptor>(), null)
        val tokenAuthenticator = scope.f().e(typeTokenOf<TokenAuthenticator>(), null)
        val authInterceptor = scope.f().e(typeTokenOf<AuthInterceptor>(), null)
        val serviceInterceptor = scope.f().e(typeTokenOf<ServiceInterceptor>(), null)
        val projectInterceptor = scope.f().e(typeTokenOf<ProjectInterceptor>(), null)
        val tenantInterceptor = scope.f().e(typeTokenOf<TenantInterceptor>(), null)
        val jsonApiInterceptor = scope.f().e(typeTokenOf<JsonApiInterceptor>(), null)
        val cacheControlInterceptor = scope.f().e(typeTokenOf<CacheControlInterceptor>(), null)
        val offlineInterceptor = scope.f().e(typeTokenOf<OfflineInterceptor>(), null)
        val loggingInterceptor = scope.f().e(typeTokenOf<a_2>(), null)
        val extraInterceptor = scope.f().e(typeTokenOf<f6.c_2>(), null)
        val otherInterceptor = scope.f().e(typeTokenOf<m7.g_2>(), null)
        val extraNetworkInterceptor = scope.f().e(typeTokenOf<f_2>(), null)

        // The calls run in sequence, so interceptors are registered in exactly the order written.
        // Keep that order when adding or moving one.
        return z_2.a_2()
            .e(cache)
            .h(connectTimeoutInSeconds, TimeUnit.SECONDS)
            .R(readTimeoutInSeconds, TimeUnit.SECONDS)
            .S(writeTimeoutInSeconds, TimeUnit.SECONDS)
            .c(tokenAuthenticator)
            .a(loggingInterceptor)
            .a(serviceInterceptor)
            .a(projectInterceptor)
            .a(tenantInterceptor)
            .a(authInterceptor)
            .a(jsonApiInterceptor)
            .a(offlineInterceptor)
            .b(cacheControlInterceptor)
            .a(responseInterceptor)
            .a(extraInterceptor)
            .a(otherInterceptor)
            .b(extraNetworkInterceptor)
            .run {
                // enable ok http profiler
                addOkHttpProfilerInterceptor()
            }.run {
                // Certificates are pinned only when this flag is true; otherwise the builder
                // passes through unchanged.
                if (b_2.b().t()) {
                    // pin the configured certificates for the configured host pattern
                    val hostPattern = b_2.a().A()
                    // All three configured values are pinned under the same host pattern.
                    val certificatePinner = g_2.a_2()
                        .a(hostPattern, b_2.a().B())
                        .a(hostPattern, b_2.a().C())
                        .a(hostPattern, b_2.a().D())
                        .b()
                    // Returns the builder from g, so the final d() builds the pinned client.
                    return@run g(certificatePinner)
                }

                this
            }.d()
    }
}
