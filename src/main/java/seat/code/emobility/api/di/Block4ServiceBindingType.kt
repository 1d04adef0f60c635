package seat.code.emobility.api.di

import com.datadog.android.tracing.TracingInterceptor
import org.kodein.type.TypeReference

/**
 * Captures TracingInterceptor as a generic supertype for a Kodein lookup.
 */
class Block4ServiceBindingType : TypeReference<TracingInterceptor>()
