/*
 * Captures DatadogInterceptor as the type argument of a TypeReference subclass.
 */
package seat.code.emobility.api.di

import com.datadog.android.DatadogInterceptor
import typereference.TypeReference

class DatadogInterceptorType : TypeReference<DatadogInterceptor>()
