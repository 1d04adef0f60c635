package app.projectselector.domain

/**
 * Why no project could be selected for a code.
 */
sealed class SelectedProject {
    /** No project has this code. */
    object None : SelectedProject()

    /** The backend could not be asked. */
    object Unavailable : SelectedProject()
}
