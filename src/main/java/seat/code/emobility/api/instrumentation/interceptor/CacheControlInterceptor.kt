package seat.code.emobility.api.instrumentation.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Lets the HTTP cache keep successful GET responses that say nothing about caching, always to be
 * checked with the backend first, so OfflineInterceptor can fall back on them.
 */
class CacheControlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (chain.request().method != "GET" || !response.isSuccessful || response.header(CACHE_CONTROL) != null) {
            return response
        }
        return response.newBuilder().header(CACHE_CONTROL, "private, max-age=0").build()
    }

    private companion object {
        const val CACHE_CONTROL = "Cache-Control"
    }
}
