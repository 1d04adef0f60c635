package seat.code.emobility.api.projectconfiguration.model

import cm.g_2
import cm.p_2
import eh.e_2

/**
 * A missing providers list is null, not empty, so callers must check for both.
 */
@g_2(type = "identity-provider-mobile-config")
data class SSOMobileConfigurationsApiModel(
    @field:e_2(name = "providers")
    val providers: List<IdentityProviderMobileConfigurationApiModel>? = null
) : p_2()
