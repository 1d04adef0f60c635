/*
 * Wraps a list of identity provider settings as a JSON:API resource.
 */
package seat.code.emobility.api.projectconfiguration.model

import jsonapi.Type
import jsonapi.Resource
import com.squareup.moshi.Json

/**
 * providers defaults to null, so callers must handle a missing list.
 */
@Type(type = "identity-provider-mobile-config")
data class SSOMobileConfigurationsApiModel(
    @field:Json(name = "providers")
    val providers: List<IdentityProviderMobileConfigurationApiModel>? = null
) : Resource()
