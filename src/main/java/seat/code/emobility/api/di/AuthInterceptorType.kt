/*
 * Captures AuthInterceptor as the type argument of a TypeReference subclass.
 */
package seat.code.emobility.api.di

import typereference.TypeReference
import seat.code.emobility.api.instrumentation.interceptor.AuthInterceptor

class AuthInterceptorType : TypeReference<AuthInterceptor>()
