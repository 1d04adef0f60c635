/*
 * Fetches a project's configuration through Retrofit and maps the API model into
 * ProjectConfiguration.
 */
package configdata

import app.session.AppPreferencesStore
import app.session.SessionStore
import arrow.core.Either
import arrow.core.left
import configmodel.MainMenuItem
import configmodel.ProjectConfigError
import configmodel.ProjectConfiguration
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path
import seat.code.emobility.api.projectconfiguration.model.ProjectConfigurationApiModel
import seat.code.emobility.api.projectconfiguration.model.mainMenuItems

/**
 * The configuration of the selected project (or of the project the anonymous token is for), as the
 * backend gives it.
 */
class ProjectConfigRemoteDataSource(
    retrofit: Retrofit,
    private val sessionStore: SessionStore,
    private val appPreferences: AppPreferencesStore,
) {
    /**
     * The Retrofit service is created once, when the data source is built.
     */
    private val service = retrofit.create(ProjectConfigRetrofitService::class.java)

    fun getProjectConfiguration(): Either<ProjectConfigError, ProjectConfiguration> {
        // The selected project's code comes first, then the anonymous token's. With neither,
        // NoProject returns before any request is sent.
        val projectCode = sessionStore.projectStorage?.code
            ?: appPreferences.getAnonymousToken()?.projectCode
            ?: return ProjectConfigError.NoProject.left()
        // execute blocks the calling thread. A thrown error and a non-success response, whose body
        // is null and so fails checkNotNull, both become Unavailable. A missing menu maps to an
        // empty list, and a null payment flag maps to false.
        return Either.catch { checkNotNull(service.getProjectConfiguration(projectCode).execute().body()) }
            .mapLeft { ProjectConfigError.Unavailable }
            .map { configuration ->
                ProjectConfiguration(
                    mainMenu = configuration.mainMenuItems.orEmpty()
                        .map { MainMenuItem(it.type, it.label, it.url, it.visible) },
                    paymentMethodEnabled = configuration.paymentMethodEnabled == true,
                )
            }
    }
}

/**
 * The code argument fills the {code} segment of the path.
 */
internal interface ProjectConfigRetrofitService {
    @GET("/api/projects/{code}/configuration")
    fun getProjectConfiguration(@Path("code") projectCode: String): Call<ProjectConfigurationApiModel>
}
