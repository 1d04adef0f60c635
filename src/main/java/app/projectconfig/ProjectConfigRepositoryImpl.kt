/*
 * Copies configuration from the remote source into the local store and serves reads from an
 * in-memory copy that is filled lazily from the local store. A successful fetch clears the memory
 * copy, so the next cached read reloads what was just saved.
 */
package app.projectconfig

import arrow.core.Either
import arrow.core.right
import configdata.ProjectConfigLocalDataSource
import configdata.ProjectConfigRemoteDataSource
import configmodel.ProjectConfigError
import configmodel.ProjectConfiguration

class ProjectConfigRepositoryImpl(
    private val remoteDataSource: ProjectConfigRemoteDataSource,
    private val localDataSource: ProjectConfigLocalDataSource,
) : ProjectConfigRepository {

    /**
     * Null means either not loaded yet or invalidated by a refresh.
     */
    private var cachedConfiguration: ProjectConfiguration? = null

    override fun getProjectConfiguration(): Either<ProjectConfigError, Unit> {
        return when (val result = remoteDataSource.getProjectConfiguration()) {
            is Either.Right -> {
                cachedConfiguration = null
                // The save result, including any save error, becomes the refresh result. The
                // memory copy is cleared even if the save fails.
                localDataSource.saveProjectConfiguration(result.value)
            }

            is Either.Left -> result
        }
    }

    override fun getCachedProjectConfiguration(): Either<ProjectConfigError, ProjectConfiguration> {
        return cachedConfiguration?.right() ?: run {
            // Only successful loads are cached, so after an error the next call reads the local
            // store again.
            when (val result = localDataSource.getProjectConfiguration()) {
                is Either.Right -> {
                    cachedConfiguration = result.value
                    Either.Right(result.value)
                }

                is Either.Left -> result
            }
        }
    }
}
