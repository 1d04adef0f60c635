package seat.code.emobility.api.di

import kn.i_2
import xm.a_2

internal object LoggingInterceptorFactory : (i_2<*>) -> a_2 {
    override fun invoke(scope: i_2<*>): a_2 {
        // Every instance this factory returns has its level set to NONE.
        return a_2().apply { b(a_2.a_3.NONE) }
    }
}
