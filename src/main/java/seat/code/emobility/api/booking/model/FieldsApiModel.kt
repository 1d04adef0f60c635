package seat.code.emobility.api.booking.model

import cm.ResourceType
import cm.Resource
import eh.Attribute

/**
 * The fields list defaults to empty, never null, so callers can iterate without a null check.
 */
@ResourceType(type = "fields-configuration")
data class FieldsApiModel(
    @field:Attribute(name = "fields")
    val fields: List<FieldApiModel> = emptyList()
) : Resource()
