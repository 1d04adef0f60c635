package seat.code.emobility.storage.model

/**
 * A main-menu entry of the stored project configuration.
 */
data class PersistedProjectConfigurationMainMenuItem(
    val type: String,
    val label: String?,
    val url: String?,
    val visible: Boolean,
)
