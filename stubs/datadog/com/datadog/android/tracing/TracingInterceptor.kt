// Stand-in for Datadog's TracingInterceptor (the Datadog service can't be had here): gives calls to the traced hosts trace and span ids.
package com.datadog.android.tracing

import okhttp3.Interceptor
import okhttp3.Response
import kotlin.random.Random

class TracingInterceptor(private val tracedHosts: List<String>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (tracedHosts.none { request.url.host == it || request.url.host.endsWith(".$it") }) return chain.proceed(request)
        return chain.proceed(
            request.newBuilder()
                .header("x-datadog-trace-id", Random.nextLong(1, Long.MAX_VALUE).toString())
                .header("x-datadog-parent-id", Random.nextLong(1, Long.MAX_VALUE).toString())
                .build()
        )
    }
}
