/*
 * Drives the motorcycle pairing onboarding screen. On the first binding it collects the pairing
 * status stream in the background and closes the view once pairing reports Closed. Starting
 * pairing opens the request-code route and then closes this screen. The view is nullable
 * throughout, so calls made while it is unbound do nothing.
 */
package motorcycle.pairing.onboarding

import app.ui.LifecycleOwner
import app.navigation.routes.motorcyclePairingRequestCodeRoute
import extensions.doNothing
import kotlinx.coroutines.flow.collect
import lifecycle.LifecyclePresenter
import navigation.NavigationRoute
import pairing.PairingStatus
import usecase.MotorcyclePairingStatusStreamUseCase

class MotorcyclePairingOnboardingPresenter(
    private val getMotorcyclePairingStatusStreamUseCase: MotorcyclePairingStatusStreamUseCase
) : LifecyclePresenter<MotorcyclePairingOnboardingPresenter.View>() {

    override fun onViewBound(firstBinding: Boolean) {
        // Subscribing only on the first binding keeps a rebind from starting a second collector on
        // the same stream.
        if (firstBinding) {
            subscribesToMotorcycleStatus()
        }
    }

    private fun subscribesToMotorcycleStatus() {
        bg {
            getMotorcyclePairingStatusStreamUseCase.stream().collect {
                when (it) {
                    PairingStatus.Closed -> onClose()
                    // Cancelled is named on purpose so it does nothing; any other status is
                    // ignored as well.
                    PairingStatus.Cancelled -> this@MotorcyclePairingOnboardingPresenter.doNothing()
                    else -> Unit
                }
            }
        }
    }

    fun onClose() {
        // onClose is reached from inside the bg collection, so closing the view goes through
        // perform rather than calling it directly.
        perform {
            view?.close()
        }
    }

    fun onStartPairing() {
        // The request-code screen is opened while the view is still bound, before closing it.
        view?.runCommand(motorcyclePairingRequestCodeRoute)
        view?.close()
    }

    interface View : LifecycleOwner {
        fun close()
        fun runCommand(command: (String) -> NavigationRoute)
    }
}
