// Stand-in for the OkHttp Profiler interceptor (its IDE plugin can't be had here): writes each call to the app's log instead.
package com.localebro.okhttpprofiler

import logging.Logger
import okhttp3.Interceptor
import okhttp3.Response

class OkHttpProfilerInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val started = System.nanoTime()
        val response = chain.proceed(request)
        Logger.debug("${request.method} ${request.url} -> ${response.code} in ${(System.nanoTime() - started) / 1_000_000} ms")
        return response
    }
}
