package seat.code.emobility.api.instrumentation.interceptor

import app.session.AppPreferencesStore
import app.session.OfflinePreferencesStore
import app.session.SessionStore
import com.squareup.moshi.Moshi
import okhttp3.Authenticator
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.Route
import seat.code.emobility.api.auth.SSOAuthApi
import seat.code.emobility.api.auth.model.RefreshTokenApiModel
import seat.code.emobility.storage.model.PersistedSessionType

/**
 * On a 401, renews the session with the stored refresh token (at [refreshUrl], or through
 * [authService] for an SSO session), stores the new tokens and repeats the call with the new
 * access token. Gives up (the 401 stands) without a refresh token, when the renewal fails, or when
 * the repeated call is refused again. An anonymous call has no session to renew.
 */
class TokenAuthenticator(
    private val sessionManager: SessionStore,
    private val preferencesManager: OfflinePreferencesStore,
    private val appPreferencesManager: AppPreferencesStore,
    private val mapper: Moshi,
    private val client: OkHttpClient,
    private val authService: SSOAuthApi,
    private val refreshUrl: String,
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.priorResponse != null) return null
        val sentToken = response.request.header(AuthInterceptor.AUTHORIZATION)?.removePrefix(AuthInterceptor.BEARER)
        if (sentToken != null && sentToken == appPreferencesManager.getAnonymousToken()?.token) return null
        val accessToken = synchronized(this) {
            // Another call may have renewed the session while this one waited.
            sessionManager.accessToken?.takeIf { it != sentToken } ?: refresh()
        } ?: return null
        return response.request.newBuilder()
            .header(AuthInterceptor.AUTHORIZATION, "${AuthInterceptor.BEARER}$accessToken")
            .build()
    }

    private fun refresh(): String? {
        val refreshToken = sessionManager.refreshToken ?: return null
        val renewed = try {
            if (preferencesManager.getSessionType() == PersistedSessionType.SSO) {
                authService.refreshToken(refreshToken)
            } else {
                refreshRegular(refreshToken)
            }
        } catch (e: Exception) {
            null
        }
        val accessToken = renewed?.accessToken ?: return null
        sessionManager.accessToken = accessToken
        renewed.refreshToken?.let { sessionManager.refreshToken = it }
        return accessToken
    }

    private fun refreshRegular(refreshToken: String): RefreshTokenApiModel? {
        val adapter = mapper.adapter(RefreshTokenApiModel::class.java)
        val body = adapter.toJson(RefreshTokenApiModel(refreshToken = refreshToken))
            .toRequestBody(JsonApiInterceptor.JSON_API_MEDIA_TYPE.toMediaType())
        client.newCall(Request.Builder().url(refreshUrl).post(body).build()).execute().use { response ->
            if (!response.isSuccessful) return null
            return response.body?.string()?.let { adapter.fromJson(it) }
        }
    }
}
