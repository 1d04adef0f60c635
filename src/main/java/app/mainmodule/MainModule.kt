package app.mainmodule

import analytics.ImLoggedInUseCase
import app.auth.request.MenuConfigurationUseCase
import app.projectconfig.ProjectConfigRepository
import app.projectconfig.ProjectConfigRepositoryImpl
import configdata.ProjectConfigLocalDataSource
import configdata.ProjectConfigRemoteDataSource
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.bindProvider
import org.kodein.di.instance
import org.kodein.di.new
import org.kodein.di.provider

/**
 * What the main screens read of the app's state: whether the user is signed in, and the menu of
 * the project configuration. The configuration repository is new on each use, so its memory cache
 * never outlives a switch of project.
 */
val mainModule = DI.Module("main") {
    bindProvider { ImLoggedInUseCase(instance()) }
    bindProvider { new(::ProjectConfigRemoteDataSource) }
    bindProvider { new(::ProjectConfigLocalDataSource) }
    bind<ProjectConfigRepository>() with provider { ProjectConfigRepositoryImpl(instance(), instance()) }
    bindProvider { MenuConfigurationUseCase(instance()) }
}
