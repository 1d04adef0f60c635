/*
 * Trades a project code for that project's anonymous token. The blocking Retrofit call runs on the
 * background dispatcher, and each expected failure becomes a SelectedProject on the Failure side.
 */
package app.projectselector.usecase

import app.errors.ClientError
import app.errors.CodedException
import app.projectselector.data.AnonymousTokenApiModel
import app.projectselector.data.AnonymousTokenRetrofitService
import app.projectselector.domain.SelectedProject
import core.threading.bgDispatcher
import kotlinx.coroutines.withContext
import logging.Logger
import result.Result
import seat.code.emobility.api.ErrorCodes
import java.io.IOException

/**
 * Asks the backend for the anonymous token of a project code. An unknown code is
 * SelectedProject.None; any other failure is SelectedProject.Unavailable.
 */
class GetRemoteAnonymousTokenUseCase(
    private val service: AnonymousTokenRetrofitService,
) {
    /**
     * withContext moves the blocking execute() off the caller's thread; the result of whichever
     * try or catch branch runs is returned.
     */
    suspend operator fun invoke(projectCode: String): Result<SelectedProject, String> = withContext(bgDispatcher) {
        try {
            val token = service.getAnonymousToken(AnonymousTokenApiModel(projectCode = projectCode)).execute().body()?.token
            // A missing body or an empty token is Unavailable, not None, because only the
            // backend's not-found code shows that no project has the code.
            if (token.isNullOrEmpty()) Result.Failure(SelectedProject.Unavailable) else Result.Success(token)
        } catch (e: ClientError) {
            // Other client error codes are Unavailable and, unlike the next two branches, are not
            // logged.
            if (e.code == ErrorCodes.ENTITY_NOT_FOUND) Result.Failure(SelectedProject.None)
            else Result.Failure(SelectedProject.Unavailable)
        } catch (e: CodedException) {
            Logger.error("Anonymous token request failed: $e")
            Result.Failure(SelectedProject.Unavailable)
        } catch (e: IOException) {
            // Exceptions of types not caught here reach the caller.
            Logger.error("Anonymous token request failed: $e")
            Result.Failure(SelectedProject.Unavailable)
        }
    }
}
