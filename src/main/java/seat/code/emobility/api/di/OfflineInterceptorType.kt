/*
 * Captures OfflineInterceptor as the type argument of a TypeReference subclass.
 */
package seat.code.emobility.api.di

import typereference.TypeReference
import seat.code.emobility.api.instrumentation.interceptor.OfflineInterceptor

class OfflineInterceptorType : TypeReference<OfflineInterceptor>()
