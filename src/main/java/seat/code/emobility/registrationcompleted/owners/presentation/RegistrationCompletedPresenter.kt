/*
 * Turns the two actions of the registration completed screen into view calls. Close closes the
 * screen, and linking a vehicle navigates to the motorcycle pairing onboarding route.
 */
package seat.code.emobility.registrationcompleted.owners.presentation

import app.navigation.routes.motorcyclePairingOnboardingRoute
import app.ui.LifecycleOwner
import lifecycle.LifecyclePresenter
import navigation.NavigationRoute

class RegistrationCompletedPresenter : LifecyclePresenter<RegistrationCompletedPresenter.View>() {

    fun onCloseClicked() {
        view?.close()
    }

    /**
     * Linking a vehicle starts motorcycle pairing.
     */
    fun onLinkVehicleClicked() {
        view?.navigate(motorcyclePairingOnboardingRoute)
    }

    interface View : LifecycleOwner {
        fun navigate(command: (String) -> NavigationRoute)
        fun close()
    }
}
