/*
 * Models the mobile project configuration as a JSON:API resource with menu items, fields,
 * documents and a payment flag.
 */
package seat.code.emobility.api.projectconfiguration.model

import jsonapi.Type
import jsonapi.Resource
import com.squareup.moshi.Json

/**
 * The lists default to null, but paymentMethodEnabled defaults to false even though it is
 * nullable.
 */
@Type(type = "mobile-project")
data class ProjectConfigurationApiModel(
    @field:Json(name = "menuItems")
    val menuItems: List<MenuItemApiModel>? = null,

    @field:Json(name = "fields")
    val fields: List<FieldApiModel>? = null,

    @field:Json(name = "documents")
    val documents: List<DocumentApiModel>? = null,

    @field:Json(name = "paymentMethodEnabled")
    val paymentMethodEnabled: Boolean? = false
) : Resource()
