/*
 * Runs the launcher's startup check. It prepares the remote configuration, looks up the splash
 * navigation and refreshes the user session at the same time on the background scope, and waits
 * for all three. It then either navigates or asks the view to show an update dialog or a proceed
 * dialog. Results are carried as Either values, and splash Left values are mapped to SplashTarget
 * before a branch is chosen. Every call on the view uses a safe call, so it is skipped while no
 * view is attached.
 */
package launcher

import app.navigation.routes.ErrorRoutes
import app.ui.LifecycleOwner
import arrow.core.Either
import configuration.PrepareRemoteProjectConfigurationUseCase
import navigation.NavigationRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import lifecycle.LifecyclePresenter
import app.usecase.RefreshUserServiceUseCase
import session.SignOutAndInvalidateUserSessionUseCase
import splash.domain.GetSplashNavigationUseCase
import splash.model.SplashNavigationTarget

/**
 * maxTimeout is passed unchanged as the timeout argument to both the configuration and the
 * navigation use cases.
 */
internal class LauncherPresenter(
    mainScope: CoroutineScope,
    backgroundScope: CoroutineScope,
    private val prepareRemoteProjectConfigurationUseCase: PrepareRemoteProjectConfigurationUseCase,
    private val getSplashNavigationUseCase: GetSplashNavigationUseCase,
    private val refreshUserServiceUseCase: RefreshUserServiceUseCase,
    private val signOutAndInvalidateUserSessionUseCase: SignOutAndInvalidateUserSessionUseCase,
    private val maxTimeout: Long = 10 * 1000,
) : LifecyclePresenter<LauncherPresenter.LauncherView>(mainScope, backgroundScope) {

    /**
     * SplashTarget lists the Left outcomes the presenter handles itself. ProceedTarget comes only
     * from a failed configuration, and the other two are mapped from SplashNavigationTarget.
     */
    sealed class SplashTarget {
        object RetryTarget : SplashTarget()
        object ProceedTarget : SplashTarget()
        object UpdateTarget : SplashTarget()
    }

    fun onPrepareAppConfiguration() {
        perform {
            val scope = backgroundScope.coroutineContext
            coroutineScope {
                // Each async uses the background scope's context, so the three use cases run
                // concurrently, off the main scope.
                val deferredConfigurationResult = async(scope) {
                    prepareRemoteProjectConfigurationUseCase(maxTimeout)
                }

                val deferredNavigationResultWithTimeout = async(scope) {
                    getSplashNavigationUseCase(maxTimeout)
                }

                val deferredUserSessionRefreshResult = async(scope) {
                    refreshUserServiceUseCase()
                }

                // All three results must be awaited before any branch runs, so the slowest use
                // case sets when the view reacts.
                val configurationResult = deferredConfigurationResult.await()
                val navigationResultWithTimeout = deferredNavigationResultWithTimeout.await()
                val userSessionRefreshResult = deferredUserSessionRefreshResult.await()

                // a failed remote configuration takes precedence over the navigation result
                val navigationResult: Either<SplashTarget, (message: String) -> NavigationRoute> =
                    when (configurationResult) {
                        is Either.Right -> navigationResultWithTimeout.applyNavigationResult()
                        is Either.Left -> Either.Left(SplashTarget.ProceedTarget)
                    }

                // Example: configuration Right with navigation Left(Retry) becomes RetryTarget,
                // which dispatches and opens the error route. Configuration Left shows the proceed
                // dialog whatever navigation returned.
                if (navigationResult is Either.Right) {
                    navigationResultWithTimeout.dispatchNavigationResult()
                } else if (navigationResult is Either.Left) {
                    when (navigationResult.value) {
                        SplashTarget.UpdateTarget -> showUpdateDialog()
                        SplashTarget.ProceedTarget -> showProceedDialog()
                        SplashTarget.RetryTarget -> navigationResultWithTimeout.dispatchNavigationResult()
                    }
                }
            }
        }
    }

    fun onDismissProfileDoesNotExistDialog() {
        perform {
            // signOut is awaited first, so the session is invalidated before the error route
            // opens.
            signOut()
            view?.navigate(ErrorRoutes.create())
        }
    }

    private suspend fun signOut() = await {
        signOutAndInvalidateUserSessionUseCase()
    }

    /**
     * A Right opens its route and a Left opens the error route. The view is then closed in both
     * cases.
     */
    private fun Either<SplashNavigationTarget, (message: String) -> NavigationRoute>.dispatchNavigationResult() {
        when (this) {
            is Either.Right -> view?.navigate(value)
            is Either.Left -> view?.navigate(ErrorRoutes.create())
        }
        view?.close()
    }

    /**
     * A Right passes through unchanged, while a Left is mapped one to one onto the matching
     * SplashTarget.
     */
    private fun Either<SplashNavigationTarget, (message: String) -> NavigationRoute>.applyNavigationResult(): Either<SplashTarget, (message: String) -> NavigationRoute> =
        when (this) {
            is Either.Right -> Either.Right(value)
            is Either.Left -> Either.Left(
                when (value) {
                    SplashNavigationTarget.Update -> SplashTarget.UpdateTarget
                    SplashNavigationTarget.Retry -> SplashTarget.RetryTarget
                }
            )
        }

    private fun showProceedDialog() {
        view?.showProceedDialog()
    }

    private fun showUpdateDialog() {
        view?.showUpdateDialog()
    }

    interface LauncherView :
        LifecycleOwner {
        fun close()
        fun navigate(route: (message: String) -> NavigationRoute)
        fun showProceedDialog()
        fun showUpdateDialog()
    }
}
