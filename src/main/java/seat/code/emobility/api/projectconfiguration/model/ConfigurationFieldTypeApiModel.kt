package seat.code.emobility.api.projectconfiguration.model

/**
 * A field a service requires of its customers.
 */
data class ConfigurationFieldTypeApiModel(
    val name: String = "",
    val optional: Boolean = true,
)
