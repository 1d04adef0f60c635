package seat.code.emobility.api.projectconfiguration.model

import com.squareup.moshi.Json

/**
 * Items default to hidden, and type defaults to an empty string; only type has no Json annotation.
 */
data class MenuItemApiModel(
    val type: String = "",
    @field:Json(name = "label")
    val label: String? = null,
    @field:Json(name = "url")
    val url: String? = null,
    @field:Json(name = "visible")
    val visible: Boolean = false,
)
