package seat.code.emobility.api.projectconfiguration.model

import cm.g_2
import cm.p_2
import eh.e_2

/**
 * Both lists default to null and use the Configuration* types, not those of
 * ProjectConfigurationApiModel.
 */
@g_2(type = "customer-requirements-configurations")
data class ServiceConfigurationApiModel(
    @field:e_2(name = "fields")
    val fields: List<ConfigurationFieldTypeApiModel>? = null,

    @field:e_2(name = "documents")
    val documents: List<ConfigurationDocumentTypeApiModel>? = null
) : p_2()
