// Stand-in for Datadog's DatadogInterceptor (the Datadog service can't be had here): logs the timing of calls to the traced hosts.
package com.datadog.android

import logging.Logger
import okhttp3.Interceptor
import okhttp3.Response

class DatadogInterceptor(private val tracedHosts: List<String>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (tracedHosts.none { request.url.host == it || request.url.host.endsWith(".$it") }) return chain.proceed(request)
        val started = System.nanoTime()
        val response = chain.proceed(request)
        Logger.debug("resource ${request.method} ${request.url.encodedPath} ${response.code} ${(System.nanoTime() - started) / 1_000_000} ms")
        return response
    }
}
