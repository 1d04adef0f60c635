package seat.code.emobility.api.auth.model

import com.squareup.moshi.Json
import jsonapi.Resource
import jsonapi.Type

/**
 * The refresh command: sent with the refresh token (and the provider for SSO sessions), answered
 * with the new access and refresh tokens.
 */
@Type(type = "refresh-token")
class RefreshTokenApiModel(
    @field:Json(name = "refreshToken")
    val refreshToken: String? = null,
    @field:Json(name = "provider")
    val provider: String? = null,
    @field:Json(name = "accessToken")
    val accessToken: String? = null,
) : Resource()
