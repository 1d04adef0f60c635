/*
 * Builds a new DatadogInterceptor over the host list fixed at construction, so the result depends
 * only on that list.
 */
package seat.code.emobility.api.di

import com.datadog.android.DatadogInterceptor
import org.kodein.di.bindings.NoArgBindingDI

internal class DatadogInterceptorProvider(private val datadogTracedHosts: List<String>) : (NoArgBindingDI<Any>) -> DatadogInterceptor {
    /**
     * The Kodein scope argument is never read here.
     */
    override fun invoke(scope: NoArgBindingDI<Any>): DatadogInterceptor {
        return DatadogInterceptor(datadogTracedHosts)
    }
}
