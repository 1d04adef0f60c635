package seat.code.emobility.api.instrumentation.interceptor

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * When a GET can't reach the backend, answers it from the HTTP cache if a stored response exists;
 * otherwise the network failure stands.
 */
class OfflineInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return try {
            chain.proceed(request)
        } catch (e: IOException) {
            if (request.method != "GET") throw e
            val cached = chain.proceed(request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build())
            if (cached.code == GATEWAY_TIMEOUT) {
                cached.close()
                throw e
            }
            cached
        }
    }

    private companion object {
        // OkHttp's answer when FORCE_CACHE finds nothing stored
        const val GATEWAY_TIMEOUT = 504
    }
}
