package app.convert

import app.auth.request.OnboardingVehicle
import app.auth.request.Vehicle

/**
 * Copies only vehicleType and model into a new OnboardingVehicle.
 */
fun Vehicle.toOnboardingVehicle() = OnboardingVehicle(
        vehicleType = vehicleType,
        model = model
)
