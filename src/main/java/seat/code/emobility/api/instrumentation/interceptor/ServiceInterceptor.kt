package seat.code.emobility.api.instrumentation.interceptor

import app.crash.CrashReporter
import app.session.AppPreferencesStore
import app.session.SessionStore
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the backend which of the user's services the call is for, and from which device. A stored
 * service that can't be read is reported and the call goes on without it.
 */
class ServiceInterceptor(
    private val sessionManager: SessionStore,
    private val appPreferencesManager: AppPreferencesStore,
    private val crashReporter: CrashReporter,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        try {
            sessionManager.userServiceStorage?.let { builder.header(USER_SERVICE, it.id) }
            appPreferencesManager.getDeviceId()?.let { builder.header(DEVICE_ID, it) }
        } catch (e: Exception) {
            crashReporter.recordException(e)
        }
        return chain.proceed(builder.build())
    }

    companion object {
        const val USER_SERVICE = "X-User-Service"
        const val DEVICE_ID = "X-Device-Id"
    }
}
