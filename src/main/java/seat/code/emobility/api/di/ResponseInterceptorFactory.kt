package seat.code.emobility.api.di

import eh.q_2
import kn.i_2
import seat.code.emobility.api.instrumentation.interceptor.ResponseInterceptor

internal object ResponseInterceptorFactory : (i_2<*>) -> ResponseInterceptor {
    /**
     * Builds a new ResponseInterceptor each call, using the mapper resolved from the scope.
     */
    override fun invoke(scope: i_2<*>): ResponseInterceptor = ResponseInterceptor(
        mapper = scope.f().e(typeTokenOf<q_2>(), null)
    )
}
