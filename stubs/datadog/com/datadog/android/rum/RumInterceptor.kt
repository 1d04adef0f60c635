// Stand-in for Datadog's RumInterceptor (the Datadog service can't be had here): marks the share of calls, in percent, whose traces are kept.
package com.datadog.android.rum

import okhttp3.Interceptor
import okhttp3.Response
import kotlin.random.Random

class RumInterceptor(private val traceSamplingRate: Float = 20f) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val sampled = Random.nextFloat() * 100f < traceSamplingRate
        return chain.proceed(chain.request().newBuilder().header("x-datadog-sampling-priority", if (sampled) "1" else "0").build())
    }
}
