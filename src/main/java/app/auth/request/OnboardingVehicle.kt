/*
 * Pairs a vehicle type with a model string as a value. Two instances are equal exactly when both
 * fields match, and hashCode combines the same two fields so it stays consistent with equals.
 */
package app.auth.request

class OnboardingVehicle(val vehicleType: VehicleType, val model: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnboardingVehicle) return false

        if (vehicleType != other.vehicleType) return false
        if (model != other.model) return false

        return true
    }

    override fun hashCode(): Int {
        var result = vehicleType.hashCode()
        result = 31 * result + model.hashCode()
        return result
    }

    override fun toString(): String {
        return "OnboardingVehicle(vehicleType=$vehicleType, model=$model)"
    }
}
