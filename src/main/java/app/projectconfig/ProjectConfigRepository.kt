/*
 * Refreshes project configuration, reporting only success or error, and separately reads the
 * stored configuration.
 */
package app.projectconfig

import arrow.core.Either
import configmodel.ProjectConfigError
import configmodel.ProjectConfiguration

interface ProjectConfigRepository {

    fun getProjectConfiguration(): Either<ProjectConfigError, Unit>
    fun getCachedProjectConfiguration(): Either<ProjectConfigError, ProjectConfiguration>

}
