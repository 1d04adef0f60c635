/*
 * Every request leaves with both headers set to the JSON:API media type. header() replaces any
 * value the caller already set.
 */
package seat.code.emobility.api.instrumentation.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks for and sends JSON:API documents.
 */
class JsonApiInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("Accept", JSON_API_MEDIA_TYPE)
                .header("Content-Type", JSON_API_MEDIA_TYPE)
                .build()
        )

    companion object {
        // TokenAuthenticator also uses this as the media type of its refresh body.
        const val JSON_API_MEDIA_TYPE = "application/vnd.api+json"
    }
}
