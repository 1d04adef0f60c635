package seat.code.emobility.api.projectconfiguration.model

/**
 * A profile field the project asks for, as PersistedProjectConfigurationFieldItem stores it.
 */
data class FieldApiModel(
    val name: String = "",
    val optional: Boolean = true,
    val editable: Boolean = true,
    val validation: String? = null,
)
