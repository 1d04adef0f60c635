package app.projectselector.model

sealed class ProjectInputEffect {
    /** No project has the code. */
    object ShowNotFound : ProjectInputEffect()

    /** The code could not be checked or its token not stored. */
    object ShowError : ProjectInputEffect()

    /** The project is set: the app goes on to the destination. */
    data class Navigate(val destination: Int) : ProjectInputEffect()
}
