package seat.code.emobility.api.di

import app.session.a_2
import app.session.c_2
import kn.i_2
import seat.code.emobility.api.instrumentation.interceptor.ServiceInterceptor

internal object ServiceInterceptorFactory : (i_2<*>) -> ServiceInterceptor {
    override fun invoke(scope: i_2<*>): ServiceInterceptor {
        // Same dependencies as AuthInterceptor, plus a crash reporter, each resolved from the
        // scope per call.
        return ServiceInterceptor(
            sessionManager = scope.f().e(typeTokenOf<c_2>(), null),
            appPreferencesManager = scope.f().e(typeTokenOf<a_2>(), null),
            crashReporter = scope.f().e(typeTokenOf<bu.a_2>(), null)
        )
    }
}
