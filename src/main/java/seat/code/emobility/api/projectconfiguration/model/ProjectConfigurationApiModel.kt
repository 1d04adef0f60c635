package seat.code.emobility.api.projectconfiguration.model

import cm.g_2
import cm.p_2
import eh.e_2

/**
 * The lists default to null rather than empty, and paymentMethodEnabled may be null despite its
 * false default.
 */
@g_2(type = "mobile-project")
data class ProjectConfigurationApiModel(
    @field:e_2(name = "menuItems")
    val menuItems: List<MenuItemApiModel>? = null,

    @field:e_2(name = "fields")
    val fields: List<FieldApiModel>? = null,

    @field:e_2(name = "documents")
    val documents: List<DocumentApiModel>? = null,

    @field:e_2(name = "paymentMethodEnabled")
    val paymentMethodEnabled: Boolean? = false
) : p_2()
