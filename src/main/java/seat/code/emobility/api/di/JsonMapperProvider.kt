package seat.code.emobility.api.di

import cm.r_2
import com.squareup.moshi.Moshi
import hh.b_2
import org.kodein.di.bindings.NoArgBindingDI

/**
 * Plain Moshi instance: the core adapter factory without registered types, plus the [b_2] factory.
 */
internal val JsonMapperProvider: (NoArgBindingDI<Any>) -> Moshi = {
    val coreAdapterFactory = r_2.b().b()
    Moshi.Builder()
        .add(coreAdapterFactory)
        .add(b_2())
        .build()
}
