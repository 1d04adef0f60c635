package configuration

import app.projectconfig.ProjectConfigRepository
import arrow.core.Either
import configmodel.ProjectConfigError
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Fetches the project configuration and stores it for offline use. When it cannot be fetched
 * within maxTimeout, the one stored before serves; without one, the configuration is missing.
 * Before a project is selected there is nothing to prepare.
 */
class PrepareRemoteProjectConfigurationUseCase(
    private val projectConfigRepository: ProjectConfigRepository,
) {
    suspend operator fun invoke(maxTimeout: Long): Either<ProjectConfigError, Unit> {
        val fetched = withTimeoutOrNull(maxTimeout) {
            runInterruptible { projectConfigRepository.getProjectConfiguration() }
        }
        return when {
            fetched is Either.Right -> fetched
            fetched?.leftOrNull() == ProjectConfigError.NoProject -> Either.Right(Unit)
            else -> projectConfigRepository.getCachedProjectConfiguration().map { }
        }
    }
}
