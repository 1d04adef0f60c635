/*
 * The project code is read from the stored anonymous token on every call, so a newly stored token
 * changes the next request's header.
 */
package seat.code.emobility.api.instrumentation.interceptor

import app.session.AppPreferencesStore
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the backend the selected project, when one is stored.
 */
class ProjectInterceptor(private val appPreferences: AppPreferencesStore) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // With no anonymous token, or no project code on it, the request goes on without
        // X-Project.
        val project = appPreferences.getAnonymousToken()?.projectCode ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header(PROJECT, project).build())
    }

    companion object {
        const val PROJECT = "X-Project"
    }
}
