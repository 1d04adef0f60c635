/*
 * Builds a Retrofit instance in the same way as RetrofitProvider, but passes isPlugOnsEnabled =
 * true. It resolves its OkHttpClient and Moshi through its own pair of type references.
 */
package seat.code.emobility.api.di

import com.squareup.moshi.Moshi
import app.config.requireAppConfig
import okhttp3.OkHttpClient
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
import retrofit2.Retrofit

/**
 * The base URL comes from requireAppConfig() on each call. Both dependencies use a null tag, so
 * only untagged bindings of those types are matched.
 */
internal val RetrofitWithFlagProvider: (NoArgBindingDI<Any>) -> Retrofit = {
    buildRetrofit(
        baseUrl = requireAppConfig().baseUrl,
        httpClient = it.directDI.Instance(
            typeToken(RetrofitWithFlagProviderHttpClientType().superType) as JVMTypeToken<OkHttpClient>,
            null
        ),
        jsonMapper = it.directDI.Instance(
            typeToken(RetrofitWithFlagProviderJsonMapperType().superType) as JVMTypeToken<Moshi>,
            null
        ),
        isPlugOnsEnabled = true
    )
}
