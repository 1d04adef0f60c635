package seat.code.emobility.api.instrumentation.interceptor

import app.errors.ClientError
import app.errors.ServerError
import app.errors.TimeoutError
import com.squareup.moshi.Moshi
import okhttp3.Interceptor
import okhttp3.Response
import seat.code.emobility.api.instrumentation.model.HttpError
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Turns an HTTP error into the coded exception callers match: the code and title of the first
 * JSON:API error of the body ({"errors": [{"code", "title"}]}), or the HTTP status when the body
 * has none; 4xx gives ClientError, 5xx ServerError. A call that times out gives TimeoutError.
 */
class ResponseInterceptor(private val mapper: Moshi) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = try {
            chain.proceed(chain.request())
        } catch (e: SocketTimeoutException) {
            throw TimeoutError(TIMEOUT_CODE, e.message.orEmpty())
        }
        if (response.isSuccessful || response.code < 400) return response
        val error = response.use { readError(it) } ?: HttpError(response.code.toString(), response.message)
        throw if (response.code >= 500) ServerError(error.code, error.title) else ClientError(error.code, error.title)
    }

    private fun readError(response: Response): HttpError? = try {
        response.body?.string()?.takeIf { it.isNotBlank() }
            ?.let { mapper.adapter(ErrorDocument::class.java).fromJson(it) }
            ?.errors?.firstOrNull()
    } catch (e: IOException) {
        null
    } catch (e: RuntimeException) {
        null
    }

    internal class ErrorDocument(val errors: List<HttpError>?)

    private companion object {
        const val TIMEOUT_CODE = "408"
    }
}
