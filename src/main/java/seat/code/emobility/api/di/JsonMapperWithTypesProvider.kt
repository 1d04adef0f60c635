package seat.code.emobility.api.di

import cm.r_2
import com.squareup.moshi.Moshi
import fh.c_2
import hh.b_2
import java.util.Date
import org.kodein.di.bindings.NoArgBindingDI
import seat.code.emobility.api.extensions.addEnumJsonAdapters

/**
 * Moshi with the JSON:API types registered, a null-safe [Date] adapter and the enum adapters.
 */
internal val JsonMapperWithTypesProvider: (NoArgBindingDI<Any>) -> Moshi = {
    val coreAdapterFactory = r_2.b()
        .a(*jsonApiTypes.toTypedArray()).b()
    Moshi.Builder()
        .add(coreAdapterFactory)
        .add(Date::class.java, c_2().nullSafe())
        .addEnumJsonAdapters()
        .add(b_2())
        .build()
}
