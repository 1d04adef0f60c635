/*
 * Holds one entry of a fields configuration: which field it is, and whether it is editable and
 * required.
 */
package seat.code.emobility.api.booking.model

import com.squareup.moshi.Json

/**
 * The defaults are UNKNOWN, not editable and not required.
 */
data class FieldApiModel(
    @field:Json(name = "name")
    val name: FieldNameApiModel = FieldNameApiModel.UNKNOWN,
    @field:Json(name = "editable")
    val editable: Boolean = false,
    @field:Json(name = "required")
    val required: Boolean = false
)
