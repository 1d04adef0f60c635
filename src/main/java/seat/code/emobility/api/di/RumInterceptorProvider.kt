/*
 * Builds a new Datadog RumInterceptor whose trace sampling rate is fixed when the provider is
 * constructed.
 */
package seat.code.emobility.api.di

import com.datadog.android.rum.RumInterceptor
import org.kodein.di.bindings.NoArgBindingDI

internal class RumInterceptorProvider(private val datadogTraceSamplingRate: Float) : (NoArgBindingDI<Any>) -> RumInterceptor {
    /**
     * The scope is ignored, so every call passes the same rate.
     */
    override fun invoke(scope: NoArgBindingDI<Any>): RumInterceptor {
        return RumInterceptor(traceSamplingRate = datadogTraceSamplingRate)
    }
}
