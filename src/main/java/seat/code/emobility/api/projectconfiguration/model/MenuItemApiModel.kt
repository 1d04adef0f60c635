package seat.code.emobility.api.projectconfiguration.model

import eh.e_2

/**
 * Items default to hidden, and type defaults to an empty string; only type has no e_2 annotation.
 */
data class MenuItemApiModel(
    val type: String = "",
    @field:e_2(name = "label")
    val label: String? = null,
    @field:e_2(name = "url")
    val url: String? = null,
    @field:e_2(name = "visible")
    val visible: Boolean = false,
)
