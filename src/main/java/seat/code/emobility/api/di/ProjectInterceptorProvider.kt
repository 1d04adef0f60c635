package seat.code.emobility.api.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
import seat.code.emobility.api.instrumentation.interceptor.ProjectInterceptor
import app.session.SessionStore

/**
 * Pulls the untagged SessionStore binding; a null tag never matches a tagged binding, so a missing
 * untagged binding fails resolution.
 */
internal val ProjectInterceptorProvider: (NoArgBindingDI<Any>) -> ProjectInterceptor = {
    ProjectInterceptor(
        it.directDI.Instance(
            typeToken(ProjectProviderSessionStoreType().superType) as JVMTypeToken<SessionStore>,
            null
        )
    )
}
