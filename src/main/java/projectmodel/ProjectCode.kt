package projectmodel

/**
 * A project the user can pick: the code sent to the backend and the name shown for it.
 */
data class ProjectCode(
    val code: String,
    val name: String,
)
