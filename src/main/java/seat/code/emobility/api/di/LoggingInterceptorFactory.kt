/*
 * Supplies an HttpLoggingInterceptor set to level NONE, so it logs nothing; both the main client
 * and the token-refresh client resolve it.
 */
package seat.code.emobility.api.di

import org.kodein.di.bindings.NoArgBindingDI
import okhttp3.logging.HttpLoggingInterceptor

internal object LoggingInterceptorFactory : (NoArgBindingDI<Any>) -> HttpLoggingInterceptor {
    override fun invoke(scope: NoArgBindingDI<Any>): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }
    }
}
