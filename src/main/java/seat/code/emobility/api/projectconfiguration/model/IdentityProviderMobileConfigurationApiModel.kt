/*
 * Holds one identity provider's mobile sign-in settings, with each property bound to its
 * same-named JSON key through Moshi field annotations.
 */
package seat.code.emobility.api.projectconfiguration.model

import com.squareup.moshi.Json
import seat.code.emobility.api.auth.model.SSOTypeApiModel

/**
 * Only type has a default, UNKNOWN; the other four properties must be supplied.
 */
data class IdentityProviderMobileConfigurationApiModel(
    @field:Json(name = "clientId")
    val clientId: String,

    @field:Json(name = "allowedScopes")
    val allowedScopes: List<String>,

    @field:Json(name = "authorizeUrl")
    val authorizeUrl: String,

    @field:Json(name = "logoutUrl")
    val logoutUrl: String,

    @field:Json(name = "type")
    val type: SSOTypeApiModel = SSOTypeApiModel.UNKNOWN
)
