package seat.code.emobility.api.projectconfiguration.model

import eh.e_2
import seat.code.emobility.api.auth.model.SSOTypeApiModel

/**
 * Only type has a default, UNKNOWN; clientId, allowedScopes and both URLs must always be supplied.
 */
data class IdentityProviderMobileConfigurationApiModel(
    @field:e_2(name = "clientId")
    val clientId: String,

    @field:e_2(name = "allowedScopes")
    val allowedScopes: List<String>,

    @field:e_2(name = "authorizeUrl")
    val authorizeUrl: String,

    @field:e_2(name = "logoutUrl")
    val logoutUrl: String,

    @field:e_2(name = "type")
    val type: SSOTypeApiModel = SSOTypeApiModel.UNKNOWN
)
