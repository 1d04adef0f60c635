/*
 * Builds the default Retrofit instance from the base URL in the app config. Its OkHttpClient and
 * Moshi are resolved from the container as keyed by the two RetrofitProvider type references.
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
 * isPlugOnsEnabled is not passed, so buildRetrofit's default applies, unlike in
 * RetrofitWithFlagProvider. requireAppConfig() is read again on every call, and a null tag matches
 * only untagged bindings.
 */
internal val RetrofitProvider: (NoArgBindingDI<Any>) -> Retrofit = {
    buildRetrofit(
        baseUrl = requireAppConfig().baseUrl,
        httpClient = it.directDI.Instance(
            typeToken(RetrofitProviderHttpClientType().superType) as JVMTypeToken<OkHttpClient>,
            null
        ),
        jsonMapper = it.directDI.Instance(
            typeToken(RetrofitProviderJsonMapperType().superType) as JVMTypeToken<Moshi>,
            null
        ),
    )
}
