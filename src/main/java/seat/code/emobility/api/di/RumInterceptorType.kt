/*
 * Captures RumInterceptor as the type argument of a TypeReference subclass.
 */
package seat.code.emobility.api.di

import com.datadog.android.rum.RumInterceptor
import typereference.TypeReference

class RumInterceptorType : TypeReference<RumInterceptor>()
