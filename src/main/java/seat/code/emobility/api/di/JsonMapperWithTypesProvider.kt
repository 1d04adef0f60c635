package seat.code.emobility.api.di

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jsonapi.ResourceAdapterFactory
import java.util.Date
import org.kodein.di.bindings.NoArgBindingDI
import seat.code.emobility.api.extensions.addEnumJsonAdapters

/**
 * Moshi with the JSON:API types registered, a null-safe [Date] adapter and the enum adapters.
 */
internal val JsonMapperWithTypesProvider: (NoArgBindingDI<Any>) -> Moshi = {
    val coreAdapterFactory = ResourceAdapterFactory.builder()
        .add(*jsonApiTypes.toTypedArray()).build()
    Moshi.Builder()
        .add(coreAdapterFactory)
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .addEnumJsonAdapters()
        .add(KotlinJsonAdapterFactory())
        .build()
}
