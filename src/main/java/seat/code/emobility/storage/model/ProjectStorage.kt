package seat.code.emobility.storage.model

/**
 * The selected project, as SessionStore keeps it under "selected_project".
 */
data class ProjectStorage(val id: String, val code: String)
