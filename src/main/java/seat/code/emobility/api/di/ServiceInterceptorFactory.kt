/*
 * Builds a ServiceInterceptor for DI from the bound SessionStore, AppPreferencesStore and
 * CrashReporter. The HTTP client factory adds it as an application interceptor right after
 * logging, ahead of the project and tenant interceptors.
 */
package seat.code.emobility.api.di

import app.crash.CrashReporter
import app.session.AppPreferencesStore
import app.session.SessionStore
import org.kodein.di.bindings.NoArgBindingDI
import seat.code.emobility.api.instrumentation.interceptor.ServiceInterceptor

internal object ServiceInterceptorFactory : (NoArgBindingDI<Any>) -> ServiceInterceptor {
    override fun invoke(scope: NoArgBindingDI<Any>): ServiceInterceptor {
        return ServiceInterceptor(
            sessionManager = scope.directDI.Instance(typeTokenOf<SessionStore>(), null),
            appPreferencesManager = scope.directDI.Instance(typeTokenOf<AppPreferencesStore>(), null),
            crashReporter = scope.directDI.Instance(typeTokenOf<CrashReporter>(), null)
        )
    }
}
