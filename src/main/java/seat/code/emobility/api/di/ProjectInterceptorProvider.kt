package seat.code.emobility.api.di

import org.kodein.di.bindings.NoArgBindingDI
import seat.code.emobility.api.instrumentation.interceptor.ProjectInterceptor
import app.session.AppPreferencesStore

/**
 * Pulls the untagged AppPreferencesStore binding, where the project selector keeps the selected
 * project; a null tag never matches a tagged binding, so a missing untagged binding fails resolution.
 */
internal val ProjectInterceptorProvider: (NoArgBindingDI<Any>) -> ProjectInterceptor = {
    ProjectInterceptor(
        it.directDI.Instance(
            typeTokenOf<AppPreferencesStore>(),
            null
        )
    )
}
