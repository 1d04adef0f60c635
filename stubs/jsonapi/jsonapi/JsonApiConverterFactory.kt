// Stand-in for the JSON:API Retrofit converter of the JSON:API-on-Moshi library (no such library is served here).
package jsonapi

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type as JavaType

/**
 * Converts JSON:API documents to and from Resource classes (and lists of them) with the given Moshi, which
 * must hold a ResourceAdapterFactory. Other types are declined, so a later converter can take them.
 */
class JsonApiConverterFactory private constructor(private val moshi: Moshi) : Converter.Factory() {

    override fun responseBodyConverter(type: JavaType, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        if (!isResourceType(type)) return null
        val adapter = moshi.adapter<Any>(type)
        return Converter<ResponseBody, Any> { body -> body.use { adapter.fromJson(it.source()) } }
    }

    override fun requestBodyConverter(
        type: JavaType,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody>? {
        if (!isResourceType(type)) return null
        val adapter = moshi.adapter<Any>(type)
        return Converter<Any, RequestBody> { value -> adapter.toJson(value).toRequestBody(MEDIA_TYPE) }
    }

    private fun isResourceType(type: JavaType): Boolean {
        val raw = Types.getRawType(type)
        if (Resource::class.java.isAssignableFrom(raw)) return true
        return Collection::class.java.isAssignableFrom(raw) && type is ParameterizedType &&
            Resource::class.java.isAssignableFrom(Types.getRawType(type.actualTypeArguments[0]))
    }

    companion object {
        private val MEDIA_TYPE = "application/vnd.api+json".toMediaType()

        fun create(moshi: Moshi): JsonApiConverterFactory = JsonApiConverterFactory(moshi)
    }
}
