/*
 * Builds the launcher's container on top of the shared app module. Data sources and use cases are
 * providers, so each request gets a new object. The project configuration repository is a
 * singleton within this container. The presenter gets new coroutine scopes each time it is
 * provided.
 */
package launcher

import app.di.diModule
import app.projectconfig.ProjectConfigRepository
import app.projectconfig.ProjectConfigRepositoryImpl
import configdata.ProjectConfigLocalDataSource
import configdata.ProjectConfigRemoteDataSource
import configuration.PrepareRemoteProjectConfigurationUseCase
import core.threading.bgDispatcher
import core.threading.mainDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.bindProvider
import org.kodein.di.instance
import org.kodein.di.new
import org.kodein.di.singleton
import session.SignOutAndInvalidateUserSessionUseCase
import splash.domain.GetSplashNavigationUseCase

/**
 * The launcher: its presenter, with scopes of its own, the start-up use cases and the project
 * configuration they prepare.
 */
internal val launcherDi = DI {
    extend(diModule)
    // new(::Ctor) resolves each constructor parameter from this container.
    bindProvider { new(::ProjectConfigRemoteDataSource) }
    bindProvider { new(::ProjectConfigLocalDataSource) }
    // This is a singleton, so every use case built here shares one repository.
    bind<ProjectConfigRepository>() with singleton { new(::ProjectConfigRepositoryImpl) }
    bindProvider { new(::PrepareRemoteProjectConfigurationUseCase) }
    bindProvider { new(::GetSplashNavigationUseCase) }
    bindProvider { new(::SignOutAndInvalidateUserSessionUseCase) }
    bindProvider {
        // Each scope uses a SupervisorJob, so one failed child coroutine does not cancel its
        // siblings. The scopes are created fresh for every presenter.
        LauncherPresenter(
            mainScope = CoroutineScope(mainDispatcher + SupervisorJob()),
            backgroundScope = CoroutineScope(bgDispatcher + SupervisorJob()),
            prepareRemoteProjectConfigurationUseCase = instance(),
            getSplashNavigationUseCase = instance(),
            refreshUserServiceUseCase = instance(),
            signOutAndInvalidateUserSessionUseCase = instance(),
        )
    }
}
