package app.datasource

import app.auth.request.OnboardingVehicle
import arrow.core.Either

/**
 * Sends a command for an onboarding vehicle; Left when it fails.
 */
interface VehicleDataSource {
    fun sendVehicleCommand(vehicle: OnboardingVehicle): Either<Unit, Unit>
}
