package splash.domain

import app.model.SignedInState
import app.navigation.routes.emobilityRoute
import app.navigation.routes.signInRoute
import app.usecase.ObserveSessionUseCase
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import navigation.NavigationRoute
import splash.model.SplashNavigationTarget

/**
 * The first screen after the splash: sign-in when signed out, the main service screen when signed
 * in. When the signed-in state is not known within maxTimeout, the start is retried.
 */
class GetSplashNavigationUseCase(
    private val observeSessionUseCase: ObserveSessionUseCase,
) {
    suspend operator fun invoke(maxTimeout: Long): Either<SplashNavigationTarget, (String) -> NavigationRoute> =
        withTimeoutOrNull(maxTimeout) {
            when (observeSessionUseCase().first()) {
                SignedInState.SignedIn -> emobilityRoute
                SignedInState.SignedOut -> signInRoute
            }
        }?.right() ?: SplashNavigationTarget.Retry.left()
}
