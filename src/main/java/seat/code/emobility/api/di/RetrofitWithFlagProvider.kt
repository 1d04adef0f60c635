package seat.code.emobility.api.di

import com.squareup.moshi.Moshi
import app.config.requireAppConfig
import okhttp3.OkHttpClient
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
import retrofit2.Retrofit

/**
 * Same as RetrofitProvider: base URL read per invocation, untagged client and mapper; the only
 * difference is isPlugOnsEnabled set to true.
 */
internal val RetrofitWithFlagProvider: (NoArgBindingDI<Any>) -> Retrofit = {
    buildRetrofit(
        baseUrl = requireAppConfig().baseUrl,
        httpClient = it.directDI.Instance(
            GenericJVMTypeTokenDelegate(
                typeToken(RetrofitWithFlagProviderHttpClientType().superType) as JVMTypeToken<OkHttpClient>,
                OkHttpClient::class.java
            ),
            null
        ),
        jsonMapper = it.directDI.Instance(
            GenericJVMTypeTokenDelegate(
                typeToken(RetrofitWithFlagProviderJsonMapperType().superType) as JVMTypeToken<Moshi>,
                Moshi::class.java
            ),
            null
        ),
        isPlugOnsEnabled = true
    )
}
