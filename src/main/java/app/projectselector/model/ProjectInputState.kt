package app.projectselector.model

/**
 * What the project selector shows: whether a code is being checked.
 */
data class ProjectInputState(
    val isLoading: Boolean,
) {
    fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)

    companion object {
        fun initial() = ProjectInputState(isLoading = false)
    }
}
