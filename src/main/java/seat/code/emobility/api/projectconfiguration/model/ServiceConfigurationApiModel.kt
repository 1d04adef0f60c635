/*
 * Models customer requirement settings as a JSON:API resource that holds lists of field types and
 * document types.
 */
package seat.code.emobility.api.projectconfiguration.model

import jsonapi.Type
import jsonapi.Resource
import com.squareup.moshi.Json

/**
 * Both lists are nullable and default to null, which is distinct from an empty list.
 */
@Type(type = "customer-requirements-configurations")
data class ServiceConfigurationApiModel(
    @field:Json(name = "fields")
    val fields: List<ConfigurationFieldTypeApiModel>? = null,

    @field:Json(name = "documents")
    val documents: List<ConfigurationDocumentTypeApiModel>? = null
) : Resource()
