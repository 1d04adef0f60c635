/*
 * Refreshes an SSO session by posting a refresh command tagged with the sso provider and returning
 * the answer's body.
 */
package seat.code.emobility.api.auth

import app.errors.CodedException
import seat.code.emobility.api.auth.model.RefreshTokenApiModel

internal class SSOAuthRetrofitApi(private val service: SSOAuthRetrofitService) : SSOAuthApi {
    override fun refreshToken(refreshToken: String): RefreshTokenApiModel {
        val response = service.refreshToken(RefreshTokenApiModel(refreshToken = refreshToken, provider = SSO_PROVIDER)).execute()
        // A null body, as on an error status, throws CodedException carrying the HTTP code as
        // text.
        return response.body() ?: throw CodedException(response.code().toString(), response.message())
    }

    private companion object {
        const val SSO_PROVIDER = "sso"
    }
}
