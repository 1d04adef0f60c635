/*
 * Builds a new Datadog TracingInterceptor over the host list fixed at construction, so the result
 * depends only on that list.
 */
package seat.code.emobility.api.di

import com.datadog.android.tracing.TracingInterceptor
import org.kodein.di.bindings.NoArgBindingDI

internal class TracingInterceptorProvider(private val datadogTracedHosts: List<String>) : (NoArgBindingDI<Any>) -> TracingInterceptor {
    /**
     * The Kodein scope argument is never read here.
     */
    override fun invoke(scope: NoArgBindingDI<Any>): TracingInterceptor {
        return TracingInterceptor(datadogTracedHosts)
    }
}
