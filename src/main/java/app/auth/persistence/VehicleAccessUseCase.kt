/*
 * Decides whether an onboarding vehicle leads to a command being sent to the VehicleRepository.
 * Four per-type checks combine the vehicle type with feature flags from requireAppFeatures. Some
 * of them also read the current value of the selected user service stream. If no check passes, the
 * call succeeds without touching the repository. Otherwise the repository's command result is
 * collapsed to a Result that holds Unit on both sides.
 */
package app.auth.persistence

import app.auth.request.OnboardingVehicle
import app.auth.request.VehicleType
import app.state.VehicleRepository
import app.config.requireAppConfig
import app.config.requireAppFeatures
import java.util.Locale
import result.Result
import service.ServiceType
import service.serviceType
import result.failure
import result.success
import app.usecase.SelectedUserServiceStreamUseCase

class VehicleAccessUseCase(
    private val repository: VehicleRepository,
    private val selectedUserServiceStreamUseCase: SelectedUserServiceStreamUseCase,
    private val isWemove: Boolean
) {

    companion object {
        /**
         * These model codes are matched by isWemoveModel after upper-casing with Locale.ROOT, so
         * "s01" becomes "S01" and matches.
         */
        private const val MO_FEATURE_WEMOVE_MODEL_125 = "125"
        private const val MO_FEATURE_WEMOVE_MODEL_S01 = "S01"
        private const val MO_FEATURE_WEMOVE_MODEL_S02 = "S02"
    }

    private fun getSelectedServiceId(): String? {
        return selectedUserServiceStreamUseCase().value?.id
    }

    /**
     * A motorcycle passes only when its flag is on and either the isWemove constructor flag is set
     * or its model is one of the listed codes.
     */
    private fun isMotorcycleAllowed(vehicle: OnboardingVehicle): Boolean{
        return vehicle.vehicleType == VehicleType.MOTORCYCLE &&
                requireAppFeatures().motorcycleEnabled && (isWemove || isWemoveModel(vehicle.model))
    }

    private fun isBicycleAllowed(vehicle: OnboardingVehicle): Boolean =
        vehicle.vehicleType == VehicleType.BICYCLE && requireAppFeatures().bicycleEnabled

    /**
     * A car is checked against the ride-hailing car flag when the selected service is
     * RIDE_HAILING, and against the plain car flag otherwise.
     */
    private fun isCarAllowed(vehicle: OnboardingVehicle): Boolean =
        vehicle.vehicleType == VehicleType.CAR && if (isRideHailing()) requireAppFeatures().rideHailingCarEnabled else requireAppFeatures().carEnabled

    /**
     * A kick scooter also needs the selected service id to appear in the configured list; that id
     * is null when no service is selected.
     */
    private fun isKickScooterAllowed(vehicle: OnboardingVehicle): Boolean =
        vehicle.vehicleType == VehicleType.KICKSCOOTER &&
                requireAppFeatures().kickScooterEnabled &&
                requireAppConfig().kickScooterServiceIds.contains(getSelectedServiceId())

    private fun isRideHailing() = selectedUserServiceStreamUseCase().value?.serviceType == ServiceType.RIDE_HAILING

    private fun isWemoveModel(model: String): Boolean = when (model.uppercase(Locale.ROOT)) {
        MO_FEATURE_WEMOVE_MODEL_125 -> true
        MO_FEATURE_WEMOVE_MODEL_S01 -> true
        MO_FEATURE_WEMOVE_MODEL_S02 -> true
        else -> false
    }

    fun checkVehicleAccess(vehicle: OnboardingVehicle): Result<Unit, Unit> {

        // Failing all four checks returns success at once, and only a vehicle that passes some
        // check reaches sendVehicleCommand.
        if (!isMotorcycleAllowed(vehicle)
            && !isBicycleAllowed(vehicle)
            && !isCarAllowed(vehicle)
            &&!isKickScooterAllowed(vehicle)){
            return Result.Success(Unit)
        }else {
            return repository.sendVehicleCommand(vehicle).fold({ failure(Unit) }, { success(Unit) })
        }
    }

}
