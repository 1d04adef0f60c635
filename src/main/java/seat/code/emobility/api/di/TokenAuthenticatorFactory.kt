package seat.code.emobility.api.di

import eh.q_2
import app.session.b_2
import app.session.c_2
import im.z_2
import kn.i_2
import seat.code.emobility.api.auth.SSOAuthApi
import seat.code.emobility.api.instrumentation.interceptor.JsonApiInterceptor
import seat.code.emobility.api.instrumentation.interceptor.TokenAuthenticator
import xm.a_2

internal object TokenAuthenticatorFactory : (i_2<*>) -> TokenAuthenticator {
    override fun invoke(scope: i_2<*>): TokenAuthenticator {
        val jsonApiInterceptor = scope.f().e(typeTokenOf<JsonApiInterceptor>(), null)
        val loggingInterceptor = scope.f().e(typeTokenOf<a_2>(), null)
        // This separate client has only the JSON API and logging interceptors. No authenticator is
        // set on it, so its calls cannot trigger TokenAuthenticator again.
        val client = z_2.a_2()
            .a(jsonApiInterceptor)
            .a(loggingInterceptor)
            .d()
        // All other dependencies are resolved from the scope on each call.
        return TokenAuthenticator(
            sessionManager = scope.f().e(typeTokenOf<c_2>(), null),
            preferencesManager = scope.f().e(typeTokenOf<b_2>(), null),
            appPreferencesManager = scope.f().e(typeTokenOf<f20.a_2>(), null),
            mapper = scope.f().e(typeTokenOf<q_2>(), null),
            client = client,
            authService = scope.f().e(typeTokenOf<SSOAuthApi>(), null),
            refreshUrl = getRefreshUrl()
        )
    }
}
