/*
 * Builds a ResponseInterceptor for DI, handing it the container's Moshi instance as its mapper, so
 * a Moshi binding must exist when it is resolved.
 */
package seat.code.emobility.api.di

import com.squareup.moshi.Moshi
import org.kodein.di.bindings.NoArgBindingDI
import seat.code.emobility.api.instrumentation.interceptor.ResponseInterceptor

internal object ResponseInterceptorFactory : (NoArgBindingDI<Any>) -> ResponseInterceptor {
    override fun invoke(scope: NoArgBindingDI<Any>): ResponseInterceptor = ResponseInterceptor(
        mapper = scope.directDI.Instance(typeTokenOf<Moshi>(), null)
    )
}
