package seat.code.emobility.api.extensions

import com.localebro.okhttpprofiler.OkHttpProfilerInterceptor
import okhttp3.OkHttpClient

/**
 * Adds the OkHttp Profiler interceptor, which shows each call to the developer.
 */
fun OkHttpClient.Builder.addOkHttpProfilerInterceptor(): OkHttpClient.Builder =
    addInterceptor(OkHttpProfilerInterceptor())
