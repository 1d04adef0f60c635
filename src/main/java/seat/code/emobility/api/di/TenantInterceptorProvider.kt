/*
 * Builds a TenantInterceptor around the SessionStore it resolves from the container, using
 * TenantProviderSessionStoreType's superType as the key.
 */
package seat.code.emobility.api.di

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
import seat.code.emobility.api.instrumentation.interceptor.TenantInterceptor
import app.session.SessionStore

/**
 * With a null tag, only an untagged SessionStore binding is matched. A new interceptor is created
 * on every invocation.
 */
internal val TenantInterceptorProvider: (NoArgBindingDI<Any>) -> TenantInterceptor = {
    TenantInterceptor(
        it.directDI.Instance(
            typeToken(TenantProviderSessionStoreType().superType) as JVMTypeToken<SessionStore>,
            null
        )
    )
}
