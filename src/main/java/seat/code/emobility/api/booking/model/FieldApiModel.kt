package seat.code.emobility.api.booking.model

import eh.Attribute

/**
 * With no values given, a field is UNKNOWN, neither editable nor required.
 */
data class FieldApiModel(
    @field:Attribute(name = "name")
    val name: FieldNameApiModel = FieldNameApiModel.UNKNOWN,
    @field:Attribute(name = "editable")
    val editable: Boolean = false,
    @field:Attribute(name = "required")
    val required: Boolean = false
)
