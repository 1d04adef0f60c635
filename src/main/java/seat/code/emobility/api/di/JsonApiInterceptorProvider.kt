/*
 * Supplies a new JsonApiInterceptor on each invocation and never reads the Kodein binding scope.
 */
package seat.code.emobility.api.di

import org.kodein.di.bindings.NoArgBindingDI
import seat.code.emobility.api.instrumentation.interceptor.JsonApiInterceptor

internal val JsonApiInterceptorProvider: (NoArgBindingDI<Any>) -> JsonApiInterceptor = {
    JsonApiInterceptor()
}
