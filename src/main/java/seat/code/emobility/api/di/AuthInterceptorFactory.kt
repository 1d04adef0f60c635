/*
 * Builds an AuthInterceptor for Kodein DI from the container's SessionStore and
 * AppPreferencesStore, so both must be bound before this binding is resolved.
 */
package seat.code.emobility.api.di

import app.session.AppPreferencesStore
import app.session.SessionStore
import org.kodein.di.bindings.NoArgBindingDI
import seat.code.emobility.api.instrumentation.interceptor.AuthInterceptor

internal object AuthInterceptorFactory : (NoArgBindingDI<Any>) -> AuthInterceptor {
    override fun invoke(scope: NoArgBindingDI<Any>): AuthInterceptor {
        return AuthInterceptor(
            sessionManager = scope.directDI.Instance(typeTokenOf<SessionStore>(), null),
            appPreferencesManager = scope.directDI.Instance(typeTokenOf<AppPreferencesStore>(), null)
        )
    }
}
