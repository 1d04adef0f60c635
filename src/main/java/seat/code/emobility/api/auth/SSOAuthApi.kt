package seat.code.emobility.api.auth

import seat.code.emobility.api.auth.model.RefreshTokenApiModel

/**
 * Renews the tokens of a session opened through an identity provider.
 */
interface SSOAuthApi {
    fun refreshToken(refreshToken: String): RefreshTokenApiModel
}
