package seat.code.emobility.api.projectconfiguration.model

/**
 * A document a service requires of its customers.
 */
data class ConfigurationDocumentTypeApiModel(
    val type: String = "",
    val optional: Boolean = true,
)
