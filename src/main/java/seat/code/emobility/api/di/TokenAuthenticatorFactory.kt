/*
 * Builds the TokenAuthenticator that the main HTTP client installs as its authenticator. It gives
 * the authenticator a separate OkHttp client along with the session and preference stores, Moshi
 * and the SSO API from DI.
 */
package seat.code.emobility.api.di

import app.session.AppPreferencesStore
import app.session.OfflinePreferencesStore
import app.session.SessionStore
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.kodein.di.bindings.NoArgBindingDI
import seat.code.emobility.api.auth.SSOAuthApi
import seat.code.emobility.api.instrumentation.interceptor.JsonApiInterceptor
import seat.code.emobility.api.instrumentation.interceptor.TokenAuthenticator
import okhttp3.logging.HttpLoggingInterceptor

internal object TokenAuthenticatorFactory : (NoArgBindingDI<Any>) -> TokenAuthenticator {
    override fun invoke(scope: NoArgBindingDI<Any>): TokenAuthenticator {
        val jsonApiInterceptor = scope.directDI.Instance(typeTokenOf<JsonApiInterceptor>(), null)
        val loggingInterceptor = scope.directDI.Instance(typeTokenOf<HttpLoggingInterceptor>(), null)
        // This client has no authenticator and no auth, service, project or tenant interceptors,
        // so its requests bypass the main client's chain; JSON API handling runs before logging.
        val client = OkHttpClient.Builder()
            .addInterceptor(jsonApiInterceptor)
            .addInterceptor(loggingInterceptor)
            .build()
        // refreshUrl comes from getRefreshUrl on every invoke, so each new authenticator picks up
        // the value current at that time.
        return TokenAuthenticator(
            sessionManager = scope.directDI.Instance(typeTokenOf<SessionStore>(), null),
            preferencesManager = scope.directDI.Instance(typeTokenOf<OfflinePreferencesStore>(), null),
            appPreferencesManager = scope.directDI.Instance(typeTokenOf<AppPreferencesStore>(), null),
            mapper = scope.directDI.Instance(typeTokenOf<Moshi>(), null),
            client = client,
            authService = scope.directDI.Instance(typeTokenOf<SSOAuthApi>(), null),
            refreshUrl = getRefreshUrl()
        )
    }
}
