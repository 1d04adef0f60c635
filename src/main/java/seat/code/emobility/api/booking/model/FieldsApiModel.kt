/*
 * Wraps the list of field settings in a "fields-configuration" resource.
 */
package seat.code.emobility.api.booking.model

import jsonapi.ResourceType
import jsonapi.Resource
import com.squareup.moshi.Json

/**
 * The list defaults to empty.
 */
@ResourceType(type = "fields-configuration")
data class FieldsApiModel(
    @field:Json(name = "fields")
    val fields: List<FieldApiModel> = emptyList()
) : Resource()
