package app.model

/**
 * The selected service as the backend describes it.
 */
data class ServiceInfo(
    val id: String,
    val name: String,
)
