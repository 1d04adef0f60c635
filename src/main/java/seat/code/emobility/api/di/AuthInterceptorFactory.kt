package seat.code.emobility.api.di

import app.session.a_2
import app.session.c_2
import kn.i_2
import seat.code.emobility.api.instrumentation.interceptor.AuthInterceptor

internal object AuthInterceptorFactory : (i_2<*>) -> AuthInterceptor {
    override fun invoke(scope: i_2<*>): AuthInterceptor {
        // Builds a new AuthInterceptor per call from the session and preferences managers in the
        // scope.
        return AuthInterceptor(
            sessionManager = scope.f().e(typeTokenOf<c_2>(), null),
            appPreferencesManager = scope.f().e(typeTokenOf<a_2>(), null)
        )
    }
}
