package app.projectselector.model

sealed class ProjectInputEvent {
    /** The screen was opened. */
    object Opened : ProjectInputEvent()

    /** The user submitted a project code. */
    data class ProjectCodeSelected(val projectCode: String) : ProjectInputEvent()
}
