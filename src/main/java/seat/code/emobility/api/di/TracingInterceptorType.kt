/*
 * Captures TracingInterceptor as the type argument of a TypeReference subclass.
 */
package seat.code.emobility.api.di

import com.datadog.android.tracing.TracingInterceptor
import typereference.TypeReference

class TracingInterceptorType : TypeReference<TracingInterceptor>()
