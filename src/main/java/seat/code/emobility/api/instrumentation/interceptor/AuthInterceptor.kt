package seat.code.emobility.api.instrumentation.interceptor

import app.session.AppPreferencesStore
import app.session.SessionStore
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs each call with the user's access token or, before sign-in, the project's anonymous token.
 * A call that already carries an Authorization header keeps it.
 */
class AuthInterceptor(
    private val sessionManager: SessionStore,
    private val appPreferencesManager: AppPreferencesStore,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = sessionManager.accessToken ?: appPreferencesManager.getAnonymousToken()?.token
        if (token == null || request.header(AUTHORIZATION) != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header(AUTHORIZATION, "$BEARER$token").build())
    }

    companion object {
        const val AUTHORIZATION = "Authorization"
        const val BEARER = "Bearer "
    }
}
