package seat.code.emobility.api.di

import org.kodein.type.TypeReference
import seat.code.emobility.api.instrumentation.interceptor.ProjectInterceptor

/**
 * Captures ProjectInterceptor as a generic supertype for a Kodein lookup.
 */
class Block4ProjectInterceptorType : TypeReference<ProjectInterceptor>()
