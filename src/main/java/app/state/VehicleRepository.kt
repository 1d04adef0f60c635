/*
 * Declares sending an onboarding vehicle command, with success or failure carrying no payload.
 */
package app.state

import app.auth.request.OnboardingVehicle
import arrow.core.Either

interface VehicleRepository {

    fun sendVehicleCommand(vehicle: OnboardingVehicle): Either<Unit, Unit>

}
