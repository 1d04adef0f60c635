package configmodel

/**
 * Why the project configuration could not be fetched or read.
 */
sealed class ProjectConfigError {
    /** No project is selected yet, so there is no configuration to fetch. */
    object NoProject : ProjectConfigError()
    object Unavailable : ProjectConfigError()
    object NotStored : ProjectConfigError()
}
