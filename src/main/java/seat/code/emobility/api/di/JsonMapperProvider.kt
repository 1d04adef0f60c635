package seat.code.emobility.api.di

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jsonapi.ResourceAdapterFactory
import org.kodein.di.bindings.NoArgBindingDI

/**
 * Plain Moshi instance: the core adapter factory without registered types, plus the [KotlinJsonAdapterFactory].
 */
internal val JsonMapperProvider: (NoArgBindingDI<Any>) -> Moshi = {
    val coreAdapterFactory = ResourceAdapterFactory.builder().build()
    Moshi.Builder()
        .add(coreAdapterFactory)
        .add(KotlinJsonAdapterFactory())
        .build()
}
