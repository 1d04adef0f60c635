package seat.code.emobility.api.auth.model

import com.squareup.moshi.Json

/**
 * The kind of identity provider an SSO configuration names; any other value reads as UNKNOWN.
 */
enum class SSOTypeApiModel {
    @Json(name = "oidc")
    OIDC,
    UNKNOWN
}
